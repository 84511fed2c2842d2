// Stand-in for com.scwang.smart.refresh.layout.api.RefreshHeader (SmartRefreshLayout): the view shown
// above the content when it is pulled down.
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader extends RefreshComponent {
}
