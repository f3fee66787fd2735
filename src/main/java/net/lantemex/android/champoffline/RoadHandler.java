/*
 * Scrolls two road segments and a finish line to the left on each frame. The constructor reads the
 * texture regions and their sizes from the player car's assets, then builds the sprites. Each
 * updateRoad call moves every sprite by speed times MtoPixels. When a segment has moved fully past
 * the left edge, it is placed behind the other segment, so the two keep taking turns.
 */
package net.lantemex.android.champoffline;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class RoadHandler {

	private Sprite road_part1;
	private Sprite road_part2;
	private int road_width;
	private int road_height;
	
	private TextureAtlas.AtlasRegion finish_line_texture;
	private int finish_width;
	private int finish_height;
	
	private Sprite finish_line_sprite;
	
	private TextureAtlas.AtlasRegion road_texture;
	private TextureAtlas.AtlasRegion roadtwo_texture;
	private int roadtwo_width;
	private int roadtwo_height;
	private final float MtoPixels = VolleyBallGame.getX(20);

	public RoadHandler() {
		road_texture = VolleyBallGame.player_Car.getAssets().getRoad_texture();
		road_width = road_texture.getRegionWidth();
		road_height = road_texture.getRegionHeight();
		roadtwo_texture = VolleyBallGame.player_Car.getAssets().getRoadtwo_texture();
		roadtwo_width = roadtwo_texture.getRegionWidth();
		roadtwo_height = roadtwo_texture.getRegionHeight();
		finish_line_texture = VolleyBallGame.player_Car.getAssets().getFinish_line_texture();
		finish_width = finish_line_texture.getRegionWidth();
		finish_height = finish_line_texture.getRegionHeight();
		generateSprites();
	}

	public void generateSprites() {
		road_part1 = new Sprite(road_texture);
		road_part2 = new Sprite(roadtwo_texture);
		
		road_part1.setPosition(0, 0);
		road_part1.setSize(road_width, VolleyBallGame.getNY(road_height));
		// The second segment starts 2 pixels before the first one ends, so the pieces overlap. For
		// example, with road_width 1000 it starts at x 998.
		road_part2.setPosition(road_width - 2, 0);
		road_part2.setSize(roadtwo_width,VolleyBallGame.getNY(roadtwo_height));
		
		finish_line_sprite = new Sprite(finish_line_texture);
		finish_line_sprite.setPosition(MtoPixels*2500, VolleyBallGame.getY(MtoPixels*2500, 112));
		finish_line_sprite.setSize(VolleyBallGame.getX(finish_width), VolleyBallGame.getY(finish_width, finish_height) );
	}

	public void updateRoad(SpriteBatch spriteBatch, double speed) {
		// Example: speed 0.5 with MtoPixels 40 gives a shift of 20 pixels on this call.
		float multiplier = (float) (speed * MtoPixels);
		// Move a road segment behind the other once it has scrolled fully off screen
		if (road_part1.getX() <= -(road_width)) {
			// Example: if road_part2 is at x 200 and roadtwo_width is 1000, road_part1 moves to
			// 1198. The wrap runs before the translate, so a segment moved here still shifts this
			// frame.
			road_part1.setPosition(
					road_part2.getX() + roadtwo_width - 2, 0);
		}
		if (road_part2.getX() <= -(roadtwo_width)) {
			road_part2.setPosition(road_part1.getX() + road_width - 2, 0);
		}
		road_part1.translate(-multiplier, 0);
		road_part1.draw(spriteBatch);
		road_part2.translate(-multiplier, 0);
		road_part2.draw(spriteBatch);
		// The finish line is never wrapped, so it passes the screen only once.
		finish_line_sprite.translate(-multiplier, 0);
		finish_line_sprite.draw(spriteBatch);
	}

	/**
	 * This value jumps forward whenever the first segment wraps, so it is not the total distance
	 * travelled.
	 */
	public float getRoadPosition() {
		return road_part1.getX();
	}

}
