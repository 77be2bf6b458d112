/*
 * Row view for one saved mixer (CatDb). It inflates list_item_mixer into itself, shows the mixer's
 * title and passes delete-icon taps to a DeleteListener. The constructor calls setCat, which looks
 * up the views and wires the delete icon. changeCat later swaps only the entity and the title
 * text, relying on the title view setCat has already found.
 */
package relaxing.meditation.sleep.music.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import relaxing.meditation.sleep.music.R;
import relaxing.meditation.sleep.music.entities.CatDb;
import relaxing.meditation.sleep.music.listener.DeleteListener;

public class ListMixerItemView extends LinearLayout{

    Context mContext;
    ImageView img,imgDelete;
    TextView title;
    CatDb catDb;
    DeleteListener deleteListener;


    public ListMixerItemView(Context context, CatDb catDb) {
        super(context);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.list_item_mixer, this, true);

        this.catDb = catDb;
        this.setCat();
    }

    /**
     * Safe to call only after setCat has assigned the title field, which the constructor does.
     */
    public void changeCat(CatDb catDb) {
        this.catDb = catDb;
        title.setText(catDb.getTitle());
    }

    public void setCat() {
        this.title = findViewById(R.id.mixerTitle);
        title.setText(this.catDb.getTitle());

        img = findViewById(R.id.imgSound);

        imgDelete = findViewById(R.id.imgDelete);

        imgDelete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // setOnDeleteListener must have been called before the first tap.
                deleteListener.onDeleteListener();
            }
        });
    }

    public void setOnDeleteListener(DeleteListener listener){
        this.deleteListener = listener;
    }
}
