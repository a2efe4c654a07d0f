/*
 * Splits a map string into four-character pieces, hands each in order to MapFrame.setMapData, then
 * calls MapFrame.setMapRepaint once; emap.setMapData runs each instance on a new thread.
 */
package jp.dralefen.emap;

import java.util.LinkedList;

/**
 * 地図描写業務クラス
 */
public class MapView implements Runnable{
	String strMapData = "";

	public MapView(String strMap){

		strMapData = strMap;
	}

	public void run(){
		// 地図データを４文字ずつのリストに分解
		LinkedList lstMap = getMapList(strMapData);

		for(int i = 0; lstMap.size() > i; i++)
		{
			// パラメータをタブ個別に分解
			String strTabData = (String)lstMap.get(i);

			// マップ画面に表示を反映
			MapFrame.setMapData(strTabData);
		}
		
		// 画面を更新
		MapFrame.setMapRepaint();
	}

	/**
	 * 地図情報発行メソッド
	 *
	 * <P>
	 * 地図情報で送られてきた文字列を地図用の情報リストに変換
	 *
	 * @param "String" strMap　引数タブ情報
	 * @return LinkedList lstMap　リストに詰め替え
	 */
	private static synchronized LinkedList getMapList(String strMap){
		LinkedList lstMap = new LinkedList();
		// Characters beyond the last full group are dropped. A 10-character string gives two
		// pieces, while an empty or 3-character string gives none, so only the repaint happens.
		int intSize = strMap.length() / 4 ;
		// サイズが読み込めた場合のみタブのリスト生成
		if(intSize > 0){
			for (int i = 0; intSize > i; i++){
				String strWord = strMap.substring(i * 4,(i+1) * 4);
				lstMap.add(strWord);
			}
			return lstMap;
		}
		// 帰り値
		return lstMap;
	}
}
