/*
 * Draws a string with bitmap glyphs. Each character is looked up as a region of the same name in
 * the font atlas and scaled through VolleyBallGame's coordinate helpers before it is drawn. The
 * pen then moves right by the glyph's unscaled width.
 */
package net.lantemex.android.champoffline;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class FontClass {
	 private TextureAtlas.AtlasRegion image;
	 private Sprite font_sprite;
	 private String charc;
	 private Assets assets;
	 public FontClass(Assets assets){
		this.assets = assets; 
	 }
	 
	 public void draw(SpriteBatch spriteBatch, String string, int xi, int yi){
		charc = string;
			
		
		int len=charc.length();
		
		for(int i=0;i<len;i++){
			charc=Character.toString(string.charAt(i));
			
			// findRegion returns null when the atlas has no region named by this one-character
			// string.
			image = assets.getFont_image().findRegion(charc);
			
			font_sprite = new Sprite(image);
			
			font_sprite.setSize(VolleyBallGame.getX(font_sprite.getWidth()), VolleyBallGame.getY(font_sprite.getWidth(),font_sprite.getHeight()));
			font_sprite.setPosition(VolleyBallGame.getX(xi), VolleyBallGame.getY(xi, yi));
			
			font_sprite.draw(spriteBatch);
			// The advance uses the unscaled region width, so xi stays in the units that getX and
			// getY convert on each pass; drawing "AB" at xi 10 with a 20-wide A puts B at xi 30.
			xi += image.getRegionWidth();
			
		}
	 }
}
