/*
 * Shows a dialog for choosing one of three vertical and one of three horizontal positions, and
 * sends that part of the map through MapFrame.sendBlock. The constructor builds the five-row
 * layout of labels, combo boxes and buttons. On the send button, actionPerformed passes the two
 * selected indices, and both buttons hide and dispose the dialog.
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
 * ブロック送信
 * <p>
 * ５×５のブロック送信モーダルダイアログ
 */
class SendBlock extends JDialog implements ActionListener{

	JButton   ok;
	JButton   exit;
	//**************************************************/
	// 変数宣言
	private static JComboBox cmbX = null;
	/**
	 * These are static, so a newer dialog's boxes replace them for all instances.
	 */
	private static JComboBox cmbY = null;

	/**
	 * ブロック送信
	 * <p>コンストラクタ
	 */
	public SendBlock(Frame frame){

		super(frame );
		setTitle("部分送信");
		getContentPane().setLayout(new FlowLayout());
		setBounds(0,0,300,230);

		//**************************************************/
		// モーダルパネルの作成
		JPanel    InputJPanel  = new JPanel();
		InputJPanel.setLayout(new GridLayout(5,1));
		// 説明コメントラベル表示
		InputJPanel.add(new Label("送信を行いたい部分を選択してください"));
		InputJPanel.add(new Label("５×５の部分送信が可能です"));
		//**************************************************/
		// 縦列送信範囲パネルの描写
		JPanel    YJPanel        = new JPanel();
		YJPanel.setLayout(new BorderLayout());
		// コンボボックスの生成
		Vector vecY = new Vector();
		// Position in this list sets the index: 0 top, 1 middle, 2 bottom. For the horizontal box
		// below, 0 is left, 1 middle and 2 right.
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
		// 横列送信範囲パネルの描写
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
		// 部分送信ボタンの追加
		ok   = new JButton("部分送信");
		ok.addActionListener(this);
		// 閉じるボタンの追加
		exit = new JButton("閉じる");
		exit.addActionListener(this);
		ButtonJPanel.add(ok);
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
		if(ok == evt.getSource())
		{
			// Unlike the load dialogs, no parent frame is kept or passed; only the two indices,
			// each 0 to 2, reach sendBlock.
			int intX = cmbX.getSelectedIndex();
			int intY = cmbY.getSelectedIndex();
			// 部分送信
			MapFrame.sendBlock(intX,intY);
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
