/*
 * Shows a list of ProductObj entries as grid cells with a name, an icon and an optional badge, and
 * opens a link when a cell is tapped. The constructor keeps the caller's list and the system
 * layout inflater. The host widget calls getCount and then getView for each visible position.
 * getView builds or reuses a cell and fills it from the entry at that position. It also attaches a
 * click handler that opens the entry's download URL or its store page, then passes the stripped
 * package name to ShareData.ReferrerGame.
 */
package com.elretor.adssdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;

import java.util.ArrayList;

public class MoreGameGridAdapter extends BaseAdapter {

	Context _context;
	private static LayoutInflater _inflater = null;
	ArrayList<ProductObj> _listGame = new ArrayList<ProductObj>();

	public MoreGameGridAdapter(Context context, ArrayList<ProductObj> lstGame) {
		this._context = context;
		this._listGame = lstGame;
		this._inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return this._listGame.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A cell is inflated only when the widget has none to recycle. The Holder stored as its
		// tag saves the findViewById lookups on reuse, so every cell this adapter returns must
		// carry one.
		if (convertView == null) {
			convertView = this._inflater.inflate(R.layout.item_more_game_grid, null);
			holder = new Holder();
			holder.tv = (TextView) convertView.findViewById(R.id.grid_title);
			holder.img = (ImageView) convertView.findViewById(R.id.grid_item_image);
			holder.img_new = (ImageView) convertView.findViewById(R.id.img_new_grid);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Both branches set visibility because a recycled cell keeps the badge state of the entry
		// it showed before. INVISIBLE rather than GONE keeps the badge's space in the cell.
		if (this._listGame.get(position).pIsNew == 0) {
			holder.img_new.setVisibility(View.INVISIBLE);
		} else {
			holder.img_new.setVisibility(View.VISIBLE);
		}
		holder.tv.setText(this._listGame.get(position).pName.replace("\""
				, ""));
		// Ion loads the icon asynchronously and shows icon_imo if loading fails.
		Ion.with(this._context)
				.load(this._listGame.get(position).pIconUrl.replace("\""
						, ""))
				.withBitmap().error(R.drawable.icon_imo).intoImageView(holder.img);
		// The listener is replaced on every bind and captures this call's final position, so a
		// recycled cell opens its current entry.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Short or empty download URLs fall back to the store page of the package
				if (_listGame.get(position).pUrlDownload.length() <= 10) {
					try {
						_context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + _listGame.get(position).pPackageName.replace("\"", ""))));

					} catch (ActivityNotFoundException anfe) {
						_context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=" + _listGame.get(position).pPackageName.replace("\"", ""))));
					}
				} else {
					_context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(_listGame.get(position).pUrlDownload.replace("\""
							, ""))));
				}
				ShareData.ReferrerGame(
						_listGame.get(position).pPackageName.replace("\""
								, ""));
			}
		});
		return convertView;
	}

	public class Holder {
		TextView tv;
		ImageView img;
		ImageView img_new;
	}
}
