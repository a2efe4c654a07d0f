/*
 * Paints a 15 by 15 grid of map cells, 17 pixels apart, choosing for each cell either a registered
 * icon or the default image. Callers fill two maps: setHashNomber records a map number under an
 * "x-y" key, and setHashImage registers icons under two-digit names. For each cell, paint looks up
 * the number and pads it to an icon name. It falls back to the image from setImage when no number
 * or icon matches.
 */
package jp.dralefen.emap;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * 地図描写のためのパネルクラス
 */
class DrawPanel extends JPanel{

	private Image image;
	/**
	 * Keys are strings such as "3-12" and values are the numbers as strings. Coordinates outside 0
	 * to 14 can be stored but are never painted.
	 */
	private HashMap HashNumber = new HashMap();
	private HashMap HashImage	= new HashMap();
	private Image imgWrite;

	public void setHashImage(String strKey, ImageIcon icoGetting){
		// オブジェクトとキーを保存
		HashImage.put(strKey, icoGetting);
	}

	/**
	 * コンストラクタ
	 */
	public DrawPanel(){
		this.setBackground(Color.GRAY);
	}
	/**
	 * 現在の表示のバックグラウンドバッファを読込み
	 */
	public void setImage(Image img){
		image = img;
	}

	/**
	 * 地図番号を保管するハッシュを初期化
	 */
	public void setHashNomberClear(){
		HashNumber = new HashMap();
	}
	/**
	 * 地図番号を保管するハッシュに登録
	 * @param intX 座標X
	 * @param intY 座標Y
	 * @param intCount 地図番号
	 */
	public void setHashNomber(int intX, int intY, int intCount){
		// 座標をハッシュのキーに変換
		String strKey =new StringBuffer(String.valueOf(intX)).append("-").append(intY).toString();
		// 保管用に変換
		String strValue = String.valueOf(intCount);
		// 位置情報を保管
		HashNumber.put(strKey,strValue);
	}

	/**
	 * 地図番号を抽出
	 * @param intX 座標X
	 * @param intY 座標Y
	 * @return int intCount 地図番号
	 */
	public int getHashNomber(int intX, int intY){
		// An absent key returns 0, which cannot be told apart from a stored 0.
		int intCount = 0;
		//*********************************************/
		// 対象座標
		String strKey =new StringBuffer(String.valueOf(intX)).append("-").append(intY).toString();
		// 位置情報を取得
		String strValue = (String)HashNumber.get(strKey);
		if(strValue != null)
		{
			// 番号に変換
			intCount = Integer.valueOf(strValue).intValue();
		}
		return intCount;
	}

	/**
	 * 描写イベント
	 * @param g
	 */
	public void paint(Graphics g) {

		Graphics2D g2 = (Graphics2D) g;

		super.paint(g);

		// Without a default image, only the gray background is drawn.
		if(image != null)
		{
			// 透過部分を重ねて描写
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));

			for (int intY = 0; intY< 15; intY++)
			{
				for (int intX = 0; intX< 15; intX++)
				{

					imgWrite = image;

					// イメージデータの番号を抽出
					String strTarget =new StringBuffer(String.valueOf(intX)).append("-").append(intY).toString();
					try
					{
						if(HashNumber.get(strTarget) != null)
						{
							// 地図の番号を取得
							int intCount = Integer.valueOf((String)HashNumber.get(strTarget)).intValue();

							// ハッシュにイメージが存在するかチェック
							String strTargetIconName = String.valueOf(intCount);

							// １０未満は０１の形式に変換
							if(intCount < 10)
							{
								// Numbers below 10 gain a leading zero, so 7 looks up icon "07"
								// while 12 looks up "12".
								strTargetIconName = new StringBuffer("0").append(strTargetIconName).toString();
							}

							// 該当したらイメージオブジェクトを入れ替え
							if(HashImage.get(strTargetIconName) != null)
							{
								// 存在したら
								ImageIcon imgIcon = (ImageIcon)HashImage.get(strTargetIconName);
								// イメージオブジェクトを差し替え
								imgWrite = imgIcon.getImage();
							}
							else
							{
								// 規定オブジェクト
								imgWrite = image;
							}
						}
						// 更新された背景の表示
						g2.drawImage(imgWrite,intX * 17 ,intY * 17, this);

					}catch(Exception e )
					{
						imgWrite = image;
						g2.drawImage(imgWrite,intX * 17 ,intY * 17, this);
					}
				}
			}
		}
	}
}
