package net.lantemex.android.champoffline;

import android.content.Context;

/**
 * Gallery items for the files of the asset folder "roads", built like the car gallery's.
 */
public class RoadImageAdapter extends CarImageAdapter {

	public RoadImageAdapter(Context context, int width, int height, String[] files) {
		super(context, width, height, files, "roads");
	}
}
