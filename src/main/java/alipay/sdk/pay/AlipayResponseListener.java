/*
 * Callbacks through which AlipaySecurePayer reports success or failure of a payment.
 */
package alipay.sdk.pay;

public interface AlipayResponseListener
{
	public void onRespPaySucceed(String responseInfo);
    
    public void onRespPayFailed(String responseInfo);
}
