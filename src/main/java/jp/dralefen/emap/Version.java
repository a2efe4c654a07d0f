/*
 * Shows a version box that puts each element of its message array on its own line, with the given
 * version appended to the first; the dialog's result is ignored.
 */
package jp.dralefen.emap;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * バージョン情報ダイアログを所持
 */
class Version extends JFrame{
	/**
	 * バージョン情報表示
	 * @param steVer
	 */
	public void setView(String steVer){
		// コメント部分を振り分けさせるために配列で作成
		Object[] msg={new StringBuffer("EASY-MAP Light ver　").append(steVer).toString(),
									"Creator ：架空　太郎 ",
									"Since 2005.07.18",
									"Build on jp tecnology"};
		JOptionPane.showConfirmDialog(this,  msg, "バージョン", JOptionPane.DEFAULT_OPTION);
	}
}
