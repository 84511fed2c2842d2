// Stand-in for com.scwang.smart.refresh.layout.api.RefreshFooter (SmartRefreshLayout): the view shown
// below the content when it is pulled up.
package com.scwang.smart.refresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
}
