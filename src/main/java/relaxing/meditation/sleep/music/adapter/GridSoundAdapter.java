/*
 * Feeds a list of Sound constants to a grid, binding each position to a grid_item view that is
 * created once and then reused. Only getCount and getView carry data; items and ids are not
 * exposed.
 */
package relaxing.meditation.sleep.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import relaxing.meditation.sleep.music.Sound;
import relaxing.meditation.sleep.music.views.grid_item;

public class GridSoundAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<Sound> sounds;

    public GridSoundAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public GridSoundAdapter(Context mContext, List<Sound> sounds) {
        this.mContext = mContext;
        this.sounds = sounds;
    }

    @Override
    public int getCount() {
        return sounds.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new grid_item is built only when the grid passes no view to reuse, and this adapter
        // returns nothing else, so the cast below holds.
        if (convertView == null) {
            convertView = new grid_item(mContext);
        }
        grid_item gridItem = (grid_item) convertView;
        // Any exception from the lookup or from setSound is swallowed, and the view is returned
        // without a new sound bound.
        try {
            gridItem.setSound(sounds.get(position));
        } catch (Exception e) {
        }
        return convertView;
    }
}
