/*
 * Parses a semicolon-joined payment result string into its resultStatus, memo and result parts,
 * each taken from between key={ and its closing brace; a null input leaves all three fields null.
 */
package alipay.sdk.pay;

/**
 * 支付宝支付结果，解析 resultStatus={..};memo={..};result={..}
 */
public class PayResult
{
	private String resultStatus;
	private String memo;
	private String result;

	public PayResult(String rawResult)
	{
		if (rawResult == null)
		{
			return;
		}
		resultStatus = valueOf(rawResult, "resultStatus");
		memo = valueOf(rawResult, "memo");
		result = valueOf(rawResult, "result");
	}

	/** 取 key={...} 花括号中的内容，没有则为 null */
	private static String valueOf(String raw, String key)
	{
		String start = key + "={";
		// A key counts only at the start or right after a semicolon; e.g. in
		// resultStatus={9000};memo={} the memo search finds ;memo={ at 19, from becomes 26, and
		// end 26 gives an empty string.
		int from = raw.startsWith(start) ? 0 : raw.indexOf(";" + start) + 1;
		if (from == 0 && !raw.startsWith(start))
		{
			return null;
		}
		from += start.length();
		// The value stops at the first }; after it, or at the last } for the final part, so a
		// value containing }; is cut there.
		int end = raw.indexOf("};", from);
		if (end < 0)
		{
			end = raw.lastIndexOf('}');
		}
		return end < from ? null : raw.substring(from, end);
	}

	public String getResultStatus()
	{
		return resultStatus;
	}

	public String getResult()
	{
		return result;
	}

	@Override
	public String toString()
	{
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
	}
}
