/*
 * Lists apps that can be locked and lets a tap on a row switch that app's lock flag. The
 * constructor builds a Picasso instance that can load app icons, then starts a background task
 * that resolves each Locker's package to its ApplicationInfo. A package that is not installed, or
 * whose label equals its package name, is removed from the lock data and from the Locker list. The
 * resolved infos are added on the main thread, followed by a full refresh. Rows read both lists by
 * the same index, and a tap writes the new flag to the database asynchronously.
 */
package sollebex.nikunj.nicklock.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.interfaces.NetworkAvailable;
import sollebex.nikunj.nicklock.model.Locker;
import sollebex.nikunj.nicklock.model.Locker_Table;
import sollebex.nikunj.nicklock.service.LockData;
import sollebex.nikunj.nicklock.util.AppIconRequestHandler;
import sollebex.nikunj.nicklock.util.Isonline;
import sollebex.nikunj.nicklock.util.L;
import sollebex.nikunj.nicklock.util.S;

public class Lockadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static String Tag = Lockadapter.class.getSimpleName();
    private List<Locker> mLockerlist;
    private List<ApplicationInfo> mLockerinfoList;
    private PackageManager pkgMgr;
    private Picasso mPicasso;
    Context mcontext;
    String textcolor;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    S s;
    public Lockadapter(Context context, List<Locker> lockerList) {
        s = new S(context);
        mcontext = context;
        textcolor = s.getthemecolor();
        pkgMgr = context.getPackageManager();
        Picasso.Builder builder = new Picasso.Builder(context);
        // The added handler lets this Picasso load the URIs from AppIconRequestHandler.getUri,
        // which rows use to fetch each app's icon by package name.
        builder.addRequestHandler(new AppIconRequestHandler(context));
        mPicasso = builder.build();
        // Starts empty, so the list shows no rows until the background load finishes.
        mLockerinfoList = new ArrayList<ApplicationInfo>();
        this.mLockerlist = lockerList;
        // Must come after mLockerlist is assigned, because the task iterates over that list.
        checkLocklist();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewV;
        // The header layout gets its own holder type, which carries no list data.
        if (viewType == TYPE_HEADER) {
            viewV = LayoutInflater.from(parent.getContext()).inflate(R.layout.lockscreen_header, parent, false);
            return new HeaderViewHolder(viewV);
        }
        viewV = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_applist, parent, false);
        return new Viewholder(viewV);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        L.e("position : " + position);
        // Only item rows are bound; a header holder has nothing to fill.
        if (!(holder instanceof HeaderViewHolder)) {
            Viewholder viewholder = (Viewholder) holder;
            // One index serves both lists: the task removes a Locker exactly when it adds no info,
            // so the i-th info belongs to the i-th remaining Locker.
            ApplicationInfo app = mLockerinfoList.get(position);
            final Locker locker = mLockerlist.get(position);
            if (app != null) {
                viewholder.tv_title.setText(pkgMgr.getApplicationLabel(app));
                mPicasso.load(AppIconRequestHandler.getUri(app.packageName)).into(viewholder.imageView);
                // A value of 1 means locked; any other value shows the checkbox unchecked.
                if (locker.getIsLocked() == 1) {
                    viewholder.checkBox.setChecked(true);
                } else {
                    viewholder.checkBox.setChecked(false);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Counts resolved infos, not Lockers, so the count is zero until onPostExecute has run.
        return mLockerinfoList.size();
    }

    private void checkLocklist() {
        AsyncTask<Void, Void, Void> packageLoader = new AsyncTask<Void, Void, Void>() {
            // Filled off the main thread and handed to the adapter only in onPostExecute, so a
            // layout pass never reads a list that is still growing.
            final List<ApplicationInfo> resolved = new ArrayList<ApplicationInfo>();

            @Override
            protected Void doInBackground(Void... voids) {
                // The size is read again on each pass, because removals inside the loop shrink the
                // list.
                for (int i = 0; i < mLockerlist.size(); i++) {
                    Locker locker = mLockerlist.get(i);
                    try {
                        ApplicationInfo app = pkgMgr.getApplicationInfo(locker.getPackagename(), 0);
                        // an app whose label is just its package name is dropped here, not while
                        // a row binds: changing the data during a layout pass throws
                        if (app.packageName.equals(pkgMgr.getApplicationLabel(app))) {
                            LockData.removePackage(app.packageName);
                            // Decrementing i cancels the loop's increment, so the element that
                            // moved into slot i is checked next; for example, after index 2 of 5
                            // is removed, the next check is index 2 of the remaining 4.
                            mLockerlist.remove(i--);
                            continue;
                        }
                        resolved.add(app);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        // A package that is no longer installed is removed from the lock data and
                        // from the list, so both lists stay in step.
                        LockData.removePackage(locker.getPackagename());
                        mLockerlist.remove(i--);
                    }
                }
                return null;
            }
            @Override
            protected void onPostExecute(Void aVoid) {
                // Runs on the main thread, so the list the adapter reads changes only there.
                mLockerinfoList.addAll(resolved);
                notifyDataSetChanged();
            }
        };
        packageLoader.execute();
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView imageView;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.lock_check)
        AppCompatCheckBox checkBox;

        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new LockItemClick());
        }

        private class LockItemClick implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // Uses the row's current layout position to pick the Locker to change.
                int position = getLayoutPosition();
                Locker locker = mLockerlist.get(position);
                int isLocked;
                // Flips 0 to 1, and any other value to 0.
                if (locker.getIsLocked() == 0) {
                    isLocked = 1;
                } else {
                    isLocked = 0;
                }
                // The Locker in memory is updated before the database write, so the redraw below
                // shows the new state without waiting for that write.
                locker.setIsLocked(isLocked);
                SQLite.update(Locker.class)
                        .set(Locker_Table.isLocked.eq(isLocked))
                        .where(Locker_Table.id.eq(locker.getId()))
                        .async()
                        .execute();
                mLockerlist.set(position, locker);
                // Redraws only this row, so its checkbox shows the flipped flag.
                notifyItemChanged(position);
            }
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Every position is reported as an item, so onCreateViewHolder never builds the header.
        return TYPE_ITEM;
    }

    /**
     * The list lets go of this adapter when its screen closes; the image loader built for it stops
     * its threads then.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mPicasso.shutdown();
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        Button latter,rateus;
        CardView card_view;
        public HeaderViewHolder(View itemView) {
            super(itemView);

            card_view = itemView.findViewById(R.id.card_view);
            latter = itemView.findViewById(R.id.latter);
            rateus = itemView.findViewById(R.id.rateus);
            latter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides only the card inside the header; the header row keeps its place in the
                    // list.
                    card_view.setVisibility(View.GONE);
                }
            });


            rateus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Isonline reports connectivity through isAvailable; the store opens only when
                    // that value is true, and otherwise a toast asks the user to go online.
                    new Isonline(new NetworkAvailable() {
                        @Override
                        public void isAvailable(boolean isnetwork) {
                            if (isnetwork) {
                                final String appname = mcontext.getPackageName();
                                card_view.setVisibility(View.GONE);
                                try {
                                    // Tries the store app's market URI first; if no activity can
                                    // handle it, the web store page for the same package opens
                                    // instead.
                                    mcontext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appname)));
                                } catch (ActivityNotFoundException anfe) {
                                    mcontext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appname)));
                                }

                            } else {
                                Toast.makeText(mcontext, "Please Turn on your Internet", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).execute();
                }
            });
        }
    }

}
