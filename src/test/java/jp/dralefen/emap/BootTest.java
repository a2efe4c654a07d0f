/*
 * Starts the whole program with chosen standard input. It checks that startup creates the image
 * folder and shows the map, and that typed map data sets tiles and draws them.
 */
package jp.dralefen.emap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/**
 * 起動とホストからの地図データ
 */
class BootTest{

	/** 標準入力に行を与えて本体を起動 */
	static void runBoot(String strInput){
		System.setIn(new ByteArrayInputStream(strInput.getBytes(StandardCharsets.UTF_8)));
		boot.main(new String[0]);
	}

	@Test
	void startMakesImageFolderAndShowsMapWindow(){
		// The folder's files are deleted first because File.delete removes only empty directories.
		File dirImage = new File(MapFrame.strImageDir);
		File[] files = dirImage.listFiles();
		for(int i = 0; files != null && files.length > i; i++){
			files[i].delete();
		}
		dirImage.delete();

		runBoot("");

		assertTrue(dirImage.isDirectory());
		boolean boolShown = false;
		Frame[] frames = Frame.getFrames();
		for(int i = 0; frames.length > i; i++){
			// Any visible MapFrame among the process's frames passes.
			boolShown |= frames[i] instanceof MapFrame && frames[i].isVisible();
		}
		assertTrue(boolShown);
	}

	@Test
	void typedMapDataDrawsTilesAtTheirCells() throws Exception{
		new File(MapFrame.strImageDir).mkdirs();
		BufferedImage imgRed = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		Graphics g = imgRed.getGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 16, 16);
		ImageIO.write(imgRed, "png", new File(MapFrame.strImageDir, "07.png"));

		// Two cells: 3A07 puts number 7 at column 3, row 10, and E012 puts 12 at column 14, row 0.
		runBoot("jp.common.setString('MapData','3A07E012');\n");

		// Waits up to 100 polls of 50 ms for the last cell to arrive.
		for(int i = 0; 100 > i && MapFrame.myDrawPanel.getHashNomber(14, 0) != 12; i++){
			Thread.sleep(50);
		}
		DrawPanel panel = MapFrame.myDrawPanel;
		assertEquals(7, panel.getHashNomber(3, 10));
		assertEquals(12, panel.getHashNomber(14, 0));

		// ４文字未満は何も変えない
		new MapView("3A0").run();
		assertEquals(7, panel.getHashNomber(3, 10));

		// 07番のタイルは image/07.png、番号のないマスは白地、マスの間は灰色
		BufferedImage imgShot = new BufferedImage(15 * 17, 15 * 17, BufferedImage.TYPE_INT_RGB);
		// The panel is sized by hand and painted into an image, so no window layout is needed.
		panel.setSize(15 * 17, 15 * 17);
		panel.paint(imgShot.getGraphics());
		// Pixel 3*17+8 is the middle of column 3; 4*17-1 is the last pixel before column 4, which
		// lies in the gap.
		assertEquals(Color.RED.getRGB(), imgShot.getRGB(3 * 17 + 8, 10 * 17 + 8));
		assertEquals(Color.WHITE.getRGB(), imgShot.getRGB(4 * 17 + 8, 10 * 17 + 8));
		assertEquals(Color.GRAY.getRGB(), imgShot.getRGB(4 * 17 - 1, 10 * 17 + 8));
	}
}
