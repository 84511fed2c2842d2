/*
 * Carries one checkout outcome to ad reporting: run polls StatisManager.isStarted every 5 s until
 * true, then, only when success is set, passes result to the wrappers and queues event_check_out.
 */
package app.statis;

import log.Logger;

public class CheckOutRunnable implements Runnable {
	public final boolean success;
	public final int result;

	public CheckOutRunnable(boolean success, int result) {
		this.success = success;
		this.result = result;
	}

	@Override
	public void run() {
		//等待统计SDK启动完成
		while (!StatisManager.isStarted()) {
			Logger.d("sdkstatis", "--watting for startStatisSdk...");
			try {
				Thread.sleep(5 * 1000); //5s
			} catch (Exception e) {
			}
		}

		StatisManager.loadStatisSdk();

		if(success) { //上报
			//头条上报
			ToutiaoStatis.onCheckOut(success, result);

			//广点通上报
			GdtStatis.onCheckOut();

			//百度上报
			BaiduStatis.onCheckOut(result);

			KuaishouStatis.onCheckOut(result);

			StatisManager.reportEvent("event_check_out");
		}
	}
}
