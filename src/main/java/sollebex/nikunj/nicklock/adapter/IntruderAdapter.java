/*
 * Shows intruder photos, one per row. Each row loads its picture through Picasso from the file
 * path in the matching Intruder and gives the row a transition name built from its position. Taps
 * on the image go to the given listener, together with the holder and position. The adapter keeps
 * the caller's list object, not a copy, so the item count is always the current size of that list.
 */
package sollebex.nikunj.nicklock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.interfaces.IntruderClickListener;
import sollebex.nikunj.nicklock.model.Intruder;

public class IntruderAdapter extends RecyclerView.Adapter<IntruderAdapter.Viewholder> {

    Context mcontext;
    List<Intruder> mintruders;
    IntruderClickListener mintruderFragment;
    public IntruderAdapter(Context context, List<Intruder> intruders,IntruderClickListener intruderClickListener) {
        mintruders =intruders;
        mcontext = context;
        mintruderFragment = intruderClickListener;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewV = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intruder, parent, false);
        return new Viewholder(viewV);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, final int position) {
        Picasso.with(mcontext).load(new File(mintruders.get(position).getSelfiePath())).into(holder.images);
        // Position 3, for example, gives the name "3_image", so each row has a different name that
        // a shared element transition can refer to.
        ViewCompat.setTransitionName(holder.itemView, String.valueOf(position) + "_image");
        holder.images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position passed here is the value captured when the row was bound.
                mintruderFragment.onintruderClicked(holder,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mintruders.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.images)
        public ImageView images;
        public Viewholder(View itemView) {
            super(itemView);
            // Sets images from the layout's images view; binding throws if the view is missing or
            // is not an ImageView.
            ButterKnife.bind(this,itemView);
        }
    }
}
