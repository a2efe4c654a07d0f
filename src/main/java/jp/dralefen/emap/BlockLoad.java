/*
 * Shows a dialog where the user picks one of three vertical and one of three horizontal positions,
 * then asks MapFrame to load that part of the map. The constructor builds a five-row grid of two
 * labels, the vertical box, the horizontal box and a button row, and registers the dialog as
 * listener for both buttons. On the load button, actionPerformed passes the two selected indices
 * and the stored parent frame to MapFrame.loadBlock. Either button then hides and disposes the
 * dialog.
 */
package jp.dralefen.emap;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * 部分読み込みダイアログボックス
 */
class BlockLoad extends JDialog implements ActionListener{

	JButton   read;
	JButton   exit;
	//**************************************************/
	// 変数宣言
	private static JComboBox cmbX = null;
	/**
	 * The combo boxes and parent frame are static, so constructing another dialog replaces the
	 * ones every existing instance reads in actionPerformed.
	 */
	private static JComboBox cmbY = null;
	//**************************************************/
	// 親Viewを保管
	private static Frame frmThis;

	/**
	 * 部分読み込みモーダルダイアログ初期化
	 * <P>
	 * 部分読み込み時に、コンボボックスで範囲と方向を選択する
	 */
	public BlockLoad(Frame frame){

		super(frame );
		frmThis = frame;
		setTitle("部分読込");
		getContentPane().setLayout(new FlowLayout());
		setBounds(0,0,300,230);

		//**************************************************/
		// モーダルパネルの作成
		JPanel    InputJPanel  = new JPanel();
		InputJPanel.setLayout(new GridLayout(5,1));
		// 説明コメントラベル表示
		InputJPanel.add(new Label("部分読込を行う部分を選択"));
		InputJPanel.add(new Label("５×５の部分の読込が可能です"));
		//**************************************************/
		// 縦列読み込み範囲パネルの描写
		JPanel    YJPanel        = new JPanel();
		YJPanel.setLayout(new BorderLayout());
		// コンボボックスの生成
		Vector vecY = new Vector();
		// List order, not the C/B/A letters, sets the index passed on: 0 is the top band, 1 the
		// middle and 2 the bottom.
		vecY.add("C(上)");
		vecY.add("B(中)");
		vecY.add("A(下)");
		cmbY = new JComboBox(vecY);
        // ラベルの追加
        YJPanel.add(new Label("縦列："),BorderLayout.WEST);
        // コンボボックスの追加
		YJPanel.add(cmbY,BorderLayout.CENTER);
		InputJPanel.add(YJPanel);
		//**************************************************/
		// 横列読み込み範囲パネルの描写
		JPanel   XJPanel     = new JPanel();
		XJPanel.setLayout(new BorderLayout());
		// コンボボックスの生成
		Vector vecX = new Vector();
		vecX.add("X(左)");
		vecX.add("Y(中)");
		vecX.add("Z(右)");
		cmbX = new JComboBox(vecX);
        // ラベルの追加
		XJPanel.add(new Label("横列："),BorderLayout.WEST);
		// コンボボックスの追加
		XJPanel.add(cmbX,BorderLayout.CENTER);
		InputJPanel.add(XJPanel);
		//**************************************************/
		// ボタンパネルの描写
		JPanel   ButtonJPanel = new JPanel();
		// 部分読込ボタンの追加
		read   = new JButton("部分読込");
		read.addActionListener(this);
		// 閉じるボタンの追加
		exit = new JButton("閉じる");
		exit.addActionListener(this);
		ButtonJPanel.add(read);
		ButtonJPanel.add(exit);
		// ボタンパネルを格納しているパネルに追加
		InputJPanel.add(ButtonJPanel);
		// モーダルパネルを追加
		getContentPane().add(InputJPanel);
	}

	/**
	 * 各コンポーネント処理
	 */
	public void actionPerformed( ActionEvent evt ){
		if(read == evt.getSource())
		{
			// Both boxes are built from non-empty lists, which gives them an initial selection, so
			// each index is 0, 1 or 2.
			int intX = cmbX.getSelectedIndex();
			int intY = cmbY.getSelectedIndex();
			// 部分読み込み
			MapFrame.loadBlock(frmThis,intX,intY);
			// ダイアログを閉じる
			setVisible(false);
			dispose();
		}
		else if(exit == evt.getSource())
		{
			// ダイアログを閉じる
			setVisible(false);
			dispose();
		}
	}
}
