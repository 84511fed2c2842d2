/*
 * Sends numbered report requests to the backend as tasks on one shared cached thread pool.
 * Activation and privacy-agreement reports retry on failure by posting a delayed message to the
 * main-looper handler, whose callback re-runs the same method, bounded by process-wide counters.
 * On success each stores a flag in SdkSettings.
 */
package app.statis;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.ReportRequest;

import com.brivivia.sdk.common.utils.SdkSettings;

import log.Logger;

public class ReportManager
{
	/**
	 * 应用激活上报消息，失败后每5s重新上报
	 */
	public static final int MSG_ACTIVATE = 1001;

	/**
	 * 同意隐私协议上报消息，失败后每5s重新上报
	 */
	public static final int MSG_PRIVACY = 1002;

	/**
	 * Runs on the main looper, whichever thread loads this class first. Retries run there and
	 * only hand work to the executor.
	 */
	public static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback()
	{
		@Override
		public boolean handleMessage(@NonNull Message msg)
		{
			if (msg.what == MSG_ACTIVATE)
			{
				reportActivateAsync();
				return true;
			}
			else if(msg.what == MSG_PRIVACY) {
				reportPrivacyAgreement();
				return true;
			}
			// Other message codes return false, so Handler falls back to its own handleMessage.
			return false;
		}
	});

	/**
	 * Cached pool: each report is its own task, with threads created as needed and idle ones
	 * reused.
	 */
	public static ExecutorService executor = Executors.newCachedThreadPool();

	public final static int MAX_RETRY = 3;

	/**
	 * Counters start at 1 and the next*Retry methods post-increment, so failures read 1 and 2 and
	 * schedule retries, and the third reads 3 and stops: at most three attempts per process. They
	 * are never reset, so a later call after that gets no retry.
	 */
	public static int activateRetry = 1;
	public static int privacyRetry = 1;

	public static void report(int code)
	{
		reportAsync(code, "0", "");
	}

	public static void reportWithData(int code, String data)
	{
		reportAsync(code, data, "");
	}

	public static void reportDownloadFailLog(String logUrl)
	{
		Logger.log("上报游戏下载失败日志 -->");
		executor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// No retry here: a failed result is ignored and an exception only printed.
					if (new ReportRequest().report(2, "0", logUrl).isSuccess())
					{
						Logger.log("上报游戏下载失败日志成功");
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	public static void reportPrivacyAgreement()
	{
		Logger.log("同意隐私协议上报 -->");
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try
				{
					if (new ReportRequest().report(25, "0", "").isSuccess())
					{
						Logger.log("同意隐私协议上报成功");
						SdkSettings.getInstance().setStatisAgreePrivacyReported(true);
					}
					else
					{
						// Only a non-success result schedules a retry; an exception from the
						// request is printed and ends the chain.
						if (nextPrivacyRetry() < MAX_RETRY) {
							getHandler().sendEmptyMessageDelayed(MSG_PRIVACY, 5000);
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	public static void reportAsync(int code, String data, String contentByBigLog)
	{
		executor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					ReportRequest request = new ReportRequest();
					// The result is not checked; the task ends once the request returns.
					request.report(code, data, contentByBigLog);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	//应用激活上报
	public static void reportActivateAsync()
	{
		executor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					if (new ReportRequest().report(23, "0", "").isSuccess())
					{
						Logger.log("应用激活上报成功");
						SdkSettings.getInstance().setStatisActivationReported(true);
					}
					else
					{
						// Same bound as the privacy report, with its own counter.
						if (nextActivateRetry() < MAX_RETRY) {
							getHandler().sendEmptyMessageDelayed(MSG_ACTIVATE, 5000);
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	public static int nextActivateRetry() {
		return activateRetry++;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static int nextPrivacyRetry() {
		return privacyRetry++;
	}
}
