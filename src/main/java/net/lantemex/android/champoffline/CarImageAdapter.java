/*
 * Supplies a Gallery with one ImageView per asset file. getView decodes the file from the
 * adapter's asset folder into a bitmap, stretches it with FIT_XY and gives it a fixed width and
 * height. The item for a position is its file name, and the id is the position itself.
 */
package net.lantemex.android.champoffline;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Gallery items for the files of the asset folder "cars": each is an ImageView of that file at
 * the given size.
 */
public class CarImageAdapter extends BaseAdapter {
	private Context context;
	private int width;
	private int height;
	private String folder;
	private String[] files;

	/**
	 * This public form always reads from "cars"; the protected constructor lets a subclass choose
	 * another asset folder.
	 */
	public CarImageAdapter(Context context, int width, int height, String[] files) {
		this(context, width, height, files, "cars");
	}

	protected CarImageAdapter(Context context, int width, int height, String[] files, String folder) {
		this.context = context;
		this.width = width;
		this.height = height;
		this.files = files;
		this.folder = folder;
	}

	public int getCount() {
		return files.length;
	}

	public Object getItem(int position) {
		return files[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is built on every call, and convertView is never reused.
		ImageView image = new ImageView(context);
		try {
			InputStream in = context.getAssets().open(folder + "/" + files[position]);
			image.setImageBitmap(BitmapFactory.decodeStream(in));
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setLayoutParams(new Gallery.LayoutParams(width, height));
		return image;
	}
}
