/*
 * Removes duplicates by equals and hashCode through a LinkedHashSet, keeping the first occurrences
 * in order.
 */
package cn.com.ralvalor.app.framework.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 列表去重, 保留首次出现的顺序
 */
public class ListUtil {

	public static <T> ArrayList<T> removeDuplicate(List<T> list) {
		return new ArrayList<T>(new LinkedHashSet<T>(list));
	}
}
