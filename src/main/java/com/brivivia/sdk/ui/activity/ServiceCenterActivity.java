/*
 * Customer service center screen that shows contact details from the ServiceInfo cached in
 * SdkGlobalConfig. When no info is cached it asks the presenter to load it, and the onRequestStart
 * and onServiceInfoLoaded callbacks switch the StatusLayoutHelper between loading, error and
 * content. bindServiceInfo fills the texts and hides rows whose values are empty. onClick finds
 * the action by comparing the clicked view to the fields, and each action re-reads ServiceInfo
 * from the config. A package broadcast receiver lives from onCreate to onDestroy and keeps the
 * customer service label in step with whether either of two packages is installed.
 */
package com.brivivia.sdk.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BtgoAppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.google.gson.Gson;

import app.helper.AccountFeatures;
import app.helper.PageJumper;
import app.helper.StatusLayoutHelper;

import presenter.ServiceCenterPresenter;

import tips.DownloadTips;

import util.BroadcastHelper;
import util.JsonCodec;
import toast.ToastUtils;
import app.common.DimenUtils;

/**
 * 客服中心页
 *
 */
public class ServiceCenterActivity extends
		BaseTitleActivity<ServiceCenterPresenter> implements View.OnClickListener,
		ServiceCenterPresenter.ServiceView {

	public AlphaLinearLaoyut wechatLayout;
	public AlphaLinearLaoyut onlineServiceLayout;
	public TextView wechatText;
	public TextView infoText;
	public TextView noticeText;
	public TextView emailText;
	public TextView serviceHoursText;
	public TextView qqText;
	public TextView addressText;
	public TextView phoneText;
	public LinearLayout qqGroupLayout;
	public TextView qqGroupText;

	/** 公告 */
	public View announcementLayout;
	public TextView announcementText;

	/** 微信 */
	public View wechatRow;

	public View emailLayout;
	public View qqLayout;
	public View phoneLayout;
	public View emailDivider;
	public View qqDivider;
	public View qqGroupDivider;

	public TextView qqGroupKeyText;

	public AlphaLinearLaoyut customerServiceLayout;
	public TextView customerServiceText;

	public View stateRootView;
	public StatusLayoutHelper loadingView;

	/**
	 * Runs on every package add, replace or remove that matches the filter. It only refreshes the
	 * label text and leaves the layout's visibility alone.
	 */
	public BroadcastReceiver packageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			updateCustomerServiceText();
		}
	};

	@Override
	public int getLayoutId() {
		return ResourceIds.layout.activity_service_center;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitleText("客服中心");
		initView();

		// Registered after initView because the receiver writes to customerServiceText, which is
		// only assigned there.
		registerPackageReceiver();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Pairs with the register call in onCreate, so the receiver does not outlive the activity.
		BroadcastHelper.unregister(packageReceiver);
	}

	public final void registerPackageReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
		intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		// Package broadcasts carry "package:" data URIs, so without this scheme the filter would
		// match none of the three actions.
		intentFilter.addDataScheme("package");
		BroadcastHelper.register(packageReceiver, intentFilter);
	}

	public final void initView() {
		// The content area is wrapped by StatusLayoutHelper, whose loading and error states are
		// shown in its place.
		stateRootView = findViewById(ResourceIds.id.layout_content);
		loadingView = new StatusLayoutHelper(stateRootView);

		wechatLayout = findViewById(ResourceIds.id.layout_wechat);
		wechatText = findViewById(ResourceIds.id.tv_wechat);
		infoText = findViewById(ResourceIds.id.tv_info);
		emailText = findViewById(ResourceIds.id.tv_email);
		serviceHoursText = findViewById(ResourceIds.id.tv_service_time);
		qqText = findViewById(ResourceIds.id.tv_qq);
		addressText = findViewById(ResourceIds.id.tv_address);
		phoneText = findViewById(ResourceIds.id.tv_phone);
		qqGroupLayout = findViewById(ResourceIds.id.layout_qq_group);

		// Uses the same id as wechatLayout, so both fields point to one view, and hiding wechatRow
		// also hides the clickable WeChat entry.
		wechatRow = findViewById(ResourceIds.id.layout_wechat);
		emailLayout = findViewById(ResourceIds.id.layout_email);
		qqLayout = findViewById(ResourceIds.id.layout_qq);
		phoneLayout = findViewById(ResourceIds.id.layout_phone);
		emailDivider = findViewById(ResourceIds.id.line_email);
		qqDivider = findViewById(ResourceIds.id.line_qq);
		qqGroupDivider = findViewById(ResourceIds.id.line_qq_group);

		qqGroupKeyText = findViewById(ResourceIds.id.tv_qq_group_key);
		qqGroupText = findViewById(ResourceIds.id.tv_qq_group);

		onlineServiceLayout = findViewById(ResourceIds.id.layout_online_service);
		announcementLayout = findViewById(ResourceIds.id.layout_announcement);
		announcementText = findViewById(ResourceIds.id.tv_announcement);
		customerServiceLayout = findViewById(ResourceIds.id.layout_customer_service);
		customerServiceText = findViewById(ResourceIds.id.tv_customer_service);
		noticeText = findViewById(ResourceIds.id.tv_notice);

		// These are exactly the views that onClick tells apart by identity.
		wechatLayout.setOnClickListener(this);
		emailLayout.setOnClickListener(this);
		qqLayout.setOnClickListener(this);
		onlineServiceLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		qqGroupLayout.setOnClickListener(this);
		customerServiceLayout.setOnClickListener(this);

		// Cached info is bound at once with no loading state. Otherwise the presenter fetches it,
		// and the callbacks below deal with the result.
		ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
		if (serviceInfo != null) {
			bindServiceInfo(serviceInfo);
		} else {
			presenter.loadServiceInfo();
		}
	}

	@Override
	public void onRequestStart() {
		// Shows the loading state over the content area while the presenter's request runs.
		loadingView.showLoading();
	}

	@Override
	public void onServiceInfoLoaded() {
		// The result is not passed in but read again from the global config, so a failed load
		// shows up as a still-null value, and the error view's click starts the load again.
		ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
		if (serviceInfo == null) {
			loadingView.showError(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					presenter.loadServiceInfo();
				}
			});
		} else {
			loadingView.showContent();
			bindServiceInfo(serviceInfo);
		}
	}

	@Override
	public void onClick(View view) {
		// Read once per click. The contact branches do nothing when it is null, while the online
		// service and customer service branches do not need it.
		ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
		if (view == wechatLayout) {
			if (serviceInfo != null) {
				CommonUtils.copyToClipboard(serviceInfo.getWechat());
				ToastUtils.show("已复制微信号，请进入微信联系客服");
				// The copy happens first, so the WeChat id is already on the clipboard when the
				// app with that package opens.
				DimenUtils.launchApp(this, "com.tencent.mm");
			}

		} else if (view == emailLayout) {
			if (serviceInfo != null) {
				CommonUtils.sendEmail(serviceInfo.getEmail());
			}

		} else if (view == qqLayout) {
			if (serviceInfo != null) {
				CommonUtils.openQqChat(serviceInfo.getQq(), serviceInfo.getQqKey());
			}

		} else if (view == phoneLayout) {
			if (serviceInfo != null) {
				CommonUtils.callPhone(serviceInfo.getPhone());
			}

		} else if (view == qqGroupLayout) {
			// 加QQ群聊
			if (serviceInfo != null) {
				// Without a group key the group cannot be joined directly, so the group number is
				// copied instead.
				if (TextUtils.isEmpty(serviceInfo.getQqGroupKey())) {
					CommonUtils.copyToClipboard(serviceInfo.getQqGroup());
					ToastUtils.show("已复制QQ群号");
				} else {
					CommonUtils.joinQqGroup(serviceInfo.getQqGroupKey(),
							serviceInfo.getQqGroup());
				}
			}

		} else if (view == onlineServiceLayout) {
			PageJumper.openServiceqFaq();

		} else if (view == customerServiceLayout) {
			try {
				// The first package wins if both are installed. If neither is installed, pkgName
				// stays null, TextUtils.isEmpty returns true, and the download path runs.
				String pkgName = null;
				if (DimenUtils.isAppInstalled(CommonUtils.getGcPackageName())) {
					pkgName = CommonUtils.getGcPackageName();
				} else if (DimenUtils.isAppInstalled(CommonUtils.getBzPackageName())) {
					pkgName = CommonUtils.getBzPackageName();
				}
				if (!TextUtils.isEmpty(pkgName)) {
					JumpInfo jumpInfo = new JumpInfo();
					// The JumpInfo is turned into JSON by Gson, then passed through
					// JsonCodec.encode, then handed over as launch data for the chosen package.
					jumpInfo.setType(69);
					CommonUtils.launchAppWithData(this, pkgName, JsonCodec.encode(new Gson().toJson(jumpInfo)));
				} else {
					// If there is no app info, no download URL can be used, so only a toast is
					// shown.
					BtgoAppInfo appInfo = SdkGlobalConfig.getInstance().getBtgoAppInfo();
					if (appInfo != null) {
						String downloadUrl = appInfo.getDownloadUrl();
						CommonUtils.startDownload(downloadUrl);
						DownloadTips.show(getHostActivity());
					} else {
						ToastUtils.show("暂无法跳转哦");
					}
				}
			} catch (Exception e) {
				// Any exception from the lookup, launch or download is printed and the tap is
				// dropped.
				e.printStackTrace();
			}
		}

	}

	public final void bindServiceInfo(ServiceInfo serviceInfo) {
		// The announcement is shown only when config exists and its text is not empty. For
		// example, a null otherConfigInfo leaves hasAnnouncement false and the layout GONE.
		OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherConfigInfo();
		boolean hasAnnouncement = (otherConfigInfo != null)
				&& !TextUtils.isEmpty(otherConfigInfo.getServiceAnnouncement());
		announcementLayout.setVisibility(hasAnnouncement ? View.VISIBLE
				: View.GONE);
		if (hasAnnouncement) {
			announcementText.setText(Html.fromHtml(""
					+ otherConfigInfo.getServiceAnnouncement()));
		}
		// The label is refreshed on every bind as well as by the package receiver.
		updateCustomerServiceText();

		if (serviceInfo != null) {
			wechatText.setText(serviceInfo.getWechat());
			infoText.setText(serviceInfo.getDescription());
			emailText.setText(serviceInfo.getEmail());
			serviceHoursText.setText(serviceInfo.getServiceTime());
			qqText.setText(serviceInfo.getQq());
			noticeText.setText(serviceInfo.getNotice());

			addressText.setText(serviceInfo.getAddress());

			phoneText.setText(serviceInfo.getPhone());
			qqGroupKeyText.setText("" + serviceInfo.getQqGroupLabel());
			qqGroupText.setText("" + serviceInfo.getQqGroup());


			// Each row is GONE when its value is null or empty and VISIBLE otherwise.
			wechatRow.setVisibility(TextUtils.isEmpty(serviceInfo.getWechat()) ? View.GONE : View.VISIBLE);
			emailLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getEmail()) ? View.GONE : View.VISIBLE);
			qqLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getQq()) ? View.GONE : View.VISIBLE);
			phoneLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getPhone()) ? View.GONE : View.VISIBLE);
			qqGroupLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getQqGroup()) ? View.GONE : View.VISIBLE);
			noticeText.setVisibility(TextUtils.isEmpty(serviceInfo.getNotice()) ? View.GONE : View.VISIBLE);

			// The switch must equal exactly 1. A restricted account with an empty customer service
			// URL forces it off. For example, switch 1, restricted and url "" gives GONE, while
			// switch 1 and not restricted gives VISIBLE whatever the URL is.
			boolean showCustomerService = serviceInfo.getCustomerServiceSwitch() == 1;
			if (AccountFeatures.isRestricted() && showCustomerService
					&& TextUtils.isEmpty(serviceInfo.getCustomerServiceUrl())) {
				showCustomerService = false;
			}
			customerServiceLayout
					.setVisibility(showCustomerService ? View.VISIBLE
							: View.GONE);

			// Each divider copies its row's visibility, so a hidden row leaves no stray divider.
			emailDivider.setVisibility(emailLayout.getVisibility());
			qqDivider.setVisibility(qqLayout.getVisibility());
			qqGroupDivider.setVisibility(qqGroupLayout.getVisibility());
		} else {
			// With null info, this hides the contact rows, the QQ dividers, the notice and the
			// customer service entry.
			qqGroupLayout.setVisibility(View.GONE);
			wechatRow.setVisibility(View.GONE);
			emailLayout.setVisibility(View.GONE);
			qqLayout.setVisibility(View.GONE);
			phoneLayout.setVisibility(View.GONE);
			qqDivider.setVisibility(View.GONE);
			qqGroupDivider.setVisibility(View.GONE);
			noticeText.setVisibility(View.GONE);
			customerServiceLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public ServiceCenterPresenter createPresenter() {
		// The presenter is built with this activity as its ServiceView, which receives the load
		// callbacks.
		return new ServiceCenterPresenter(this);
	}

	public final void updateCustomerServiceText() {
		// Uses the same two installation checks as the customer service click, so the label
		// matches what a tap will do. If either package is installed it shows "人工客服"; if neither
		// is, it shows the download prompt.
		boolean installGc = DimenUtils.isAppInstalled(CommonUtils.getGcPackageName());
		boolean installBz = DimenUtils.isAppInstalled(CommonUtils.getBzPackageName());
		if (installGc || installBz) {
			customerServiceText.setText("人工客服");
			return;
		}
		customerServiceText.setText("下载盒子联系客服");
	}
}
