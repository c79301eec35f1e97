package cn.game189.sms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Stand-in for the carrier SMS billing SDK (a billing service is not rebuilt): it shows the fee
 * dialog and charges nothing. Confirm answers unpaid (smsFail), cancel answers smsCancel; only a
 * test's own call to testPays(true) makes confirm answer smsOK.
 */
public class SMS {
	public static final int NOT_PAID = 1, CANCELLED = 2;
	static boolean pays;

	/**
	 * For tests only: whether confirm counts as paid.
	 */
	public static void testPays(boolean b) {
		pays = b;
	}

	/**
	 * Nothing was charged before, so it returns false after showing the dialog.
	 */
	public static boolean checkFee(final String feeName, Activity activity, final SMSListener listener,
			String feeCode, String tip, String okTip, boolean isRepeat) {
		new AlertDialog.Builder(activity)
				.setTitle(feeName)
				.setMessage(tip)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (pays)
							listener.smsOK(feeName);
						else
							listener.smsFail(feeName, NOT_PAID);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.smsCancel(feeName, CANCELLED);
					}
				}).show();
		return false;
	}
}
