/*
 * Shows a dialog where the user picks one of three vertical and one of three horizontal positions,
 * then loads or saves a part at that position through MapFrame. The constructor lays out two
 * labels, the two combo boxes and a row of three buttons in a five-row grid, and registers the
 * dialog as listener for every button. actionPerformed compares the event source with each button.
 * Load and save read both selected indices and pass them with the stored parent frame to
 * MapFrame.loadParts or MapFrame.saveParts. Every button then hides and disposes the dialog.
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

class PartsSave extends JDialog implements ActionListener{

    JButton   read;
    JButton   save;
    JButton   exit;
    //**************************************************/
    // 変数宣言
    private static JComboBox cmbX = null;
    /**
     * These fields are static, so a newly constructed dialog replaces the combo boxes and frame
     * that earlier instances read in actionPerformed.
     */
    private static JComboBox cmbY = null;
    //**************************************************/
    // 親Viewを保管
    private static Frame frmThis;

    /**
     * パーツ読み込み・保管
     * <P>
     * パーツ読み込み・保存時に、コンボボックスで範囲と方向を選択する
     */
    public PartsSave(Frame frame){

        super(frame );
        frmThis = frame;
        setTitle("パーツ読込・保存");
        getContentPane().setLayout(new FlowLayout());
        setBounds(0,0,300,230);

        //**************************************************/
        // モーダルパネルの作成
        JPanel    InputJPanel  = new JPanel();
        InputJPanel.setLayout(new GridLayout(5,1));
        // 説明コメントラベル表示
        InputJPanel.add(new Label("パーツ読込・保存を行う部分を選択"));
        InputJPanel.add(new Label("５×５の部分の読込・保存が可能です"));
        //**************************************************/
        // 縦列読み込み範囲パネルの描写
        JPanel    YJPanel        = new JPanel();
        YJPanel.setLayout(new BorderLayout());
        // コンボボックスの生成
        Vector vecY = new Vector();
        // The index follows list order: 0 is the top band and 2 the bottom, regardless of the
        // C/B/A letters.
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
        // Index 0 is left, 1 middle and 2 right.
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
        // 読込ボタンの追加
        read   = new JButton("読込");
        read.addActionListener(this);
        // 保存ボタンの追加
        save = new JButton("保存");
        save.addActionListener(this);
        // 閉じるボタンの追加
        exit = new JButton("閉じる");
        exit.addActionListener(this);
        ButtonJPanel.add(read);
        ButtonJPanel.add(save);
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
            // The boxes are built from non-empty lists, which gives them an initial selection, so
            // each index is 0, 1 or 2.
            int intX = cmbX.getSelectedIndex();
            int intY = cmbY.getSelectedIndex();
            // パーツ読み込み
            MapFrame.loadParts(frmThis,intX,intY);
            // ダイアログを閉じる
            setVisible(false);
            dispose();
        }
        else if(save == evt.getSource())
        {
            int intX = cmbX.getSelectedIndex();
            int intY = cmbY.getSelectedIndex();
            // パーツ保存
            MapFrame.saveParts(frmThis,intX,intY);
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
