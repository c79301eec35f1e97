package cn.game189.sms;

/**
 * Stand-in for the carrier SMS billing SDK's listener: how a fee request ended.
 */
public interface SMSListener {
	void smsOK(String feeName);

	void smsFail(String feeName, int code);

	void smsCancel(String feeName, int code);
}
