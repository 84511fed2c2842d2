/*
 * Binds a horizontal strip of class chips whose look is set through public fields or the chained
 * setters. For most int fields -1 means "keep the layout's value", and a null textBold does the
 * same. onBindViewHolder applies the background, indicator, size and padding, then bindItemStyle
 * adds the icon, bold text and margins, and finally the selected state and colour. A tap moves the
 * single selected flag to that bean and rebinds every row. The bean is then reported either
 * directly or in one slot of a group callback. Each view holder keeps the container's layout
 * margins and any pending icon load, so a rebind can restore the margins and cancel a stale load.
 */
package com.brivivia.android.ui2.home.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.databinding.AppItemHomeHorClassListBinding;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.common.DimenUtils;
import app.config.AppContext;

import java.util.List;

public class HomeHorClassAdapter extends BaseRecyclerAdapter<HomeGameClassBean, HomeHorClassAdapter.AppViewHolder> {
    public final OnHorClassClickListener listener;
    /**
     * Chooses the callback in handleItemClick: onClassSelected when true, onGroupClassSelected
     * when false.
     */
    public boolean singleSelect = true;
    /**
     * Both colours are resolved to colour ints once, when the adapter is built; the setters
     * replace them with colour ints, not resource ids.
     */
    public int selectedTextColor = AppContext.getContext().getResources().getColor(R.color.app_new_theme);
    public int normalTextColor = AppContext.getContext().getResources().getColor(R.color.ppx_text_title);
    /**
     * Gates the whole background branch. While it is -1 no background is set, so the left and
     * right selected resources have no effect either.
     */
    public int backgroundRes = -1;
    public int leftSelectedBackgroundRes = -1; // 左侧选中背景
    public int rightSelectedBackgroundRes = -1; // 右侧选中背景
    /**
     * Applied in dip units.
     */
    public int textSize = -1;
    /**
     * Sets the container padding to (paddingLeft, 8dp, 0, 8dp); for example, 12 gives a left
     * padding of 12 and no right padding. If paddingVertical is also set, its call runs later and
     * replaces this padding.
     */
    public int paddingLeft = -1;
    public int paddingVertical = -1;
    public int defaultPaddingVertical = DimenUtils.dpToPx(8.0F);
    /**
     * Applied only when both text paddings are set; setting just one changes nothing.
     */
    public int textPaddingHorizontal = -1;
    public int textPaddingVertical = -1;
    /**
     * When false, each bind makes the container match the parent width and wrap its height, fills
     * the container with the text and centres it. When true, the layout's sizes are left alone.
     */
    public boolean matchParent = true;

    public boolean showIndicator = false;

    public boolean showIcon = false;
    /**
     * Neighbour backgrounds (left/right selected) also outside the controls theme.
     */
    public boolean neighborBackgroundEnabled = false;
    /**
     * Null keeps the layout's typeface.
     */
    public Boolean textBold;
    /**
     * Gap between two items (half on each side), and the outer margin of the first and last item;
     * -1 keeps the layout's.
     */
    public int itemMargin = -1;
    public int edgeMargin = -1;

    public interface OnHorClassClickListener {
        void onClassSelected(HomeGameClassBean classBean);
        /**
         * Exactly one of the three arguments is non-null on each call.
         */
        void onGroupClassSelected(HomeGameClassBean firstClass, HomeGameClassBean secondClass, HomeGameClassBean typeClass);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemHomeHorClassListBinding binding;
        /**
         * Glide target of the icon load started for this row, kept so the next bind can clear it.
         */
        CustomTarget<Drawable> iconTarget;
        /**
         * Read once in the constructor, before any bind changes the params, so these stay the
         * layout's own margins. They stay 0 when the container's params carry no margins.
         */
        int layoutLeftMargin;
        int layoutRightMargin;

        public AppViewHolder(AppItemHomeHorClassListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            ViewGroup.LayoutParams lp = binding.container.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                layoutLeftMargin = ((ViewGroup.MarginLayoutParams) lp).leftMargin;
                layoutRightMargin = ((ViewGroup.MarginLayoutParams) lp).rightMargin;
            }
        }
    }

    public HomeHorClassAdapter(OnHorClassClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HomeGameClassBean classBean = getItem(position);
        if (classBean != null) {
            holder.binding.className.setText(classBean.getClassName());
            if (backgroundRes != -1) {
                // In the controls theme a row's background depends on its neighbours. A selected
                // left neighbour takes precedence over a selected right one. The left and right
                // resources are applied only when set.
                if(neighborBackgroundEnabled || FeatureSwitch.isControlsThemeStyle()) {
                    // Neighbours are read fresh from the data list; a neighbour counts only when
                    // getItem returns a non-null, selected bean.
                    HomeGameClassBean classBeanLeft = getItem(position - 1);
                    HomeGameClassBean classBeanRight = getItem(position + 1);
                    if (classBeanLeft != null && classBeanLeft.isSelected() && leftSelectedBackgroundRes != -1) {
                        holder.binding.className.setBackgroundResource(leftSelectedBackgroundRes);
                    } else if (classBeanRight != null && classBeanRight.isSelected() && rightSelectedBackgroundRes != -1) {
                        holder.binding.className.setBackgroundResource(rightSelectedBackgroundRes);
                    } else {
                        holder.binding.className.setBackgroundResource(backgroundRes);
                    }
                }else {
                    holder.binding.className.setBackgroundResource(backgroundRes);
                }

            }
            if (showIndicator) {
                // With the indicator on, the line shows only under the selected chip.
                holder.binding.line.setVisibility(classBean.isSelected() ? View.VISIBLE : View.GONE);
            } else {
                holder.binding.line.setVisibility(View.GONE);

            }
            if (textSize != -1) {
                holder.binding.className.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, textSize);
            }
            if (paddingLeft != -1) {
                holder.binding.container.setPadding(paddingLeft, defaultPaddingVertical, 0, defaultPaddingVertical);
            }
            if (paddingVertical != -1) {
                // Passes paddingLeft as both the left and the right padding, so the left padding
                // set above is replaced on both sides.
                holder.binding.container.setPadding(paddingLeft, paddingVertical, paddingLeft, paddingVertical);
            }
            if (textPaddingHorizontal != -1 && textPaddingVertical != -1) {
                holder.binding.className.setPadding(textPaddingHorizontal, textPaddingVertical, textPaddingHorizontal, textPaddingVertical);
            }

            if (!matchParent) {
                ViewGroup.LayoutParams params = holder.binding.container.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.binding.container.setGravity(Gravity.CENTER);
                holder.binding.container.setLayoutParams(params);
                ViewGroup.LayoutParams params2 = holder.binding.className.getLayoutParams();
                params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.binding.className.setGravity(Gravity.CENTER);
                holder.binding.className.setLayoutParams(params2);
            }

            // Runs after sizing and padding and before the selected state and colour are set.
            bindItemStyle(holder, position, classBean);

            holder.binding.className.setSelected(classBean.isSelected());

            if (classBean.isSelected()) {
                holder.binding.className.setTextColor(selectedTextColor);
            } else {
                holder.binding.className.setTextColor(normalTextColor);
            }
            // Replaced on every bind; it captures this bind's position and bean.
            holder.binding.container.setOnClickListener(v -> {
                handleItemClick(position, classBean, v);
            });
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemHomeHorClassListBinding binding = AppItemHomeHorClassListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    /**
     * 处理点击事件
     */
    private void handleItemClick(int position, HomeGameClassBean classBean, View v) {
        List<HomeGameClassBean> classList = getDataList();
        if (classList == null || classList.size() < 0) {
            return;
        }
        
        // Example: with four chips and a tap on position 2, only bean 2 ends up selected, even in
        // group mode.
        for (int i = 0; i < classList.size(); i++) {
            classList.get(i).setSelected(position == i);
        }
        
        // A full rebind is needed, not just the two changed rows. The rows next to both the old
        // and the new selection pick their background from their neighbours' flags.
        notifyDataSetChanged();
        
        if (listener != null && classBean != null) {
            // In single-select mode the bean is passed on as is. Otherwise getType() decides
            // which group slot it fills: 1 is first, 2 is second, anything else is type. The other
            // two slots are null.
            if (singleSelect) {
                listener.onClassSelected(classBean);
            } else {
                if (classBean.getType() == 2) {

                    listener.onGroupClassSelected(null, classBean, null);
                } else if (classBean.getType() == 1) {
                    listener.onGroupClassSelected(classBean, null, null);
                } else {
                    listener.onGroupClassSelected(null, null, classBean);
                }
            }
        }
    }

    /**
     * The icon, bold text and margins set through the setters below.
     */
    private void bindItemStyle(AppViewHolder holder, int position, HomeGameClassBean classBean) {
        if (textBold != null) {
            // Passing a null family keeps the default family with the given style, so bold and
            // normal both override the layout's typeface.
            holder.binding.className.setTypeface(null, textBold ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Clearing the old target cancels a load started for the bean this holder showed before,
        // so a late result cannot put the old icon on the new row.
        if (holder.iconTarget != null) {
            Glide.with(holder.binding.className.getContext()).clear(holder.iconTarget);
            holder.iconTarget = null;
        }
        // Removed before deciding on a new icon, so a recycled row without an image shows no
        // leftover drawable.
        holder.binding.className.setCompoundDrawables(null, null, null, null);
        if (showIcon && !TextUtils.isEmpty(classBean.getImg())) {
            final TextView textView = holder.binding.className;
            // setCompoundDrawables draws nothing without bounds, so the loaded drawable is given a
            // fixed 16dp square before it is attached.
            final int size = DimenUtils.dpToPx(16.0F);
            holder.iconTarget = Glide.with(textView.getContext()).load(classBean.getImg()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                    resource.setBounds(0, 0, size, size);
                    textView.setCompoundDrawables(resource, null, null, null);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
        // Margins are changed only when one of the two values is set and the container's params
        // support margins.
        if ((itemMargin != -1 || edgeMargin != -1)
                && holder.binding.container.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.binding.container.getLayoutParams();
            // Example: with itemMargin 11, edgeMargin 16 and four items, item 0 gets left 16 and
            // right 6. Items 1 and 2 get left 5 and right 6, and item 3 gets left 5 and right 16,
            // so each inner gap is 6 + 5 = 11. With itemMargin at -1, the inner sides fall back to
            // the layout margins.
            int half = itemMargin == -1 ? holder.layoutLeftMargin : itemMargin / 2;
            params.leftMargin = position == 0 && edgeMargin != -1 ? edgeMargin : half;
            // For a single item, position 0 is also the last position, so both sides take
            // edgeMargin when it is set.
            params.rightMargin = position == getItemCount() - 1 && edgeMargin != -1 ? edgeMargin
                    : itemMargin == -1 ? holder.layoutRightMargin : itemMargin - itemMargin / 2;
            holder.binding.container.setLayoutParams(params);
        }
    }

    /**
     * Each setter returns the adapter for chaining and only stores the value; rows pick it up when
     * they are next bound.
     */
    public HomeHorClassAdapter setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }

    public HomeHorClassAdapter setNeighborBackgroundEnabled(boolean neighborBackgroundEnabled) {
        this.neighborBackgroundEnabled = neighborBackgroundEnabled;
        return this;
    }

    /**
     * The value is boxed into the Boolean field, so this setter cannot restore the null "keep the
     * layout's typeface" state.
     */
    public HomeHorClassAdapter setTextBold(boolean textBold) {
        this.textBold = textBold;
        return this;
    }

    public HomeHorClassAdapter setItemMargin(int itemMargin) {
        this.itemMargin = itemMargin;
        return this;
    }

    public HomeHorClassAdapter setEdgeMargin(int edgeMargin) {
        this.edgeMargin = edgeMargin;
        return this;
    }

    public HomeHorClassAdapter setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public HomeHorClassAdapter setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    public HomeHorClassAdapter setTextPaddingHorizontal(int textPaddingHorizontal) {
        this.textPaddingHorizontal = textPaddingHorizontal;
        return this;
    }

    public HomeHorClassAdapter setMatchParent(boolean matchParent) {
        this.matchParent = matchParent;
        return this;
    }


    public HomeHorClassAdapter setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public HomeHorClassAdapter setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
        return this;
    }
    
    public HomeHorClassAdapter setLeftSelectedBackgroundRes(int leftSelectedBackgroundRes) {
        this.leftSelectedBackgroundRes = leftSelectedBackgroundRes;
        return this;
    }
    
    public HomeHorClassAdapter setRightSelectedBackgroundRes(int rightSelectedBackgroundRes) {
        this.rightSelectedBackgroundRes = rightSelectedBackgroundRes;
        return this;
    }

    public HomeHorClassAdapter setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        return this;
    }


    public HomeHorClassAdapter setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public HomeHorClassAdapter setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }
    
    public HomeHorClassAdapter setPaddingVertical(int paddingVertical) {
        this.paddingVertical = paddingVertical;
        return this;
    }
    
    public HomeHorClassAdapter setTextPaddingVertical(int textPaddingVertical) {
        this.textPaddingVertical = textPaddingVertical;
        return this;
    }
    
    @Override
    public String getItemKey(HomeGameClassBean data) {
        // A null bean maps to the empty string; otherwise the class id is the key.
        if (data == null) return "";
        return data.getClassId();
    }
}
