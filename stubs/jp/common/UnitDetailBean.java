// ホストフレームワーク jp.common の代替（スタンドイン）。本物は入手できないため、
// このプロジェクトが呼ぶメンバーだけを持つ。
package jp.common;

import java.util.HashMap;

/**
 * ユニットの状態保管（名前付きの値）
 */
public class UnitDetailBean{

	// キーと値の保管
	HashMap hashValue = new HashMap();

	public void setString(String strKey, String strValue){
		hashValue.put(strKey, strValue);
	}

	public String getString(String strKey){
		return (String)hashValue.get(strKey);
	}

	public void setboolean(String strKey, boolean boolValue){
		hashValue.put(strKey, Boolean.valueOf(boolValue));
	}
}
