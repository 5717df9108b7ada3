/*
 * Binds story tray entries into cells inflated from stories_cell, showing the owner's profile
 * picture, full name, username and the time since the latest reel media. Either constructor takes
 * the entries, as a List or as an array. getView reuses recycled cells through the ViewHolder held
 * in their tag.
 */
package vn.telnevia.adm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import vn.telnevia.adm.R;
import vn.telnevia.adm.data.model.StoriesTrayResponse;
import vn.telnevia.adm.utils.Utils;

public class StoryAdapter extends ArrayAdapter<StoriesTrayResponse.Tray> {

    private LayoutInflater mInflater;

    public StoryAdapter(Context context, List<StoriesTrayResponse.Tray> items) {
        super(context, 0, items);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * ArrayAdapter wraps an array in a fixed-size list, so add and remove on an adapter built this
     * way throw UnsupportedOperationException.
     */
    public StoryAdapter(Context context, StoriesTrayResponse.Tray[] items) {
        super(context, 0, items);
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new cell is inflated only when none is recycled. Its holder is stored as the tag for
        // the cast in the else branch.
        if (convertView == null) {
            View view = mInflater.inflate(R.layout.stories_cell, parent, false);

            holder = ViewHolder.create((RelativeLayout) view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final StoriesTrayResponse.Tray item = getItem(position);
        StoriesTrayResponse.Tray.User user = item.getUser();
        holder.fullName.setText(user.getFullname());
        holder.username.setText(user.getUsername());
        long timeStamp = item.latestReelMedia;
        // latestReelMedia is treated as seconds. For example, a clock of 1,000,000 s and a value
        // of 996,400 give 3,600 elapsed seconds.
        String offTime = Utils.getOffsetTime(System.currentTimeMillis() / 1000 - timeStamp);
        holder.tvTime.setText(offTime);
        // Unlike the other adapters, no placeholder or error drawable is applied here, and no
        // click listener is set.
        Glide.with(getContext()).load(item.getUser().getProfilePicUrl()).into(holder.profileImage);

        // The view returned is the same cell that was inflated or passed in as convertView.
        return holder.cell_back;
    }

    private static class ViewHolder {

        public final RelativeLayout cell_back;
        public final CircleImageView profileImage;
        public final TextView fullName, username, tvTime;

        private ViewHolder(RelativeLayout cell_back, CircleImageView profileImage, TextView fullName, TextView username, TextView tvTime) {
            this.cell_back = cell_back;
            this.profileImage = profileImage;
            this.fullName = fullName;
            this.username = username;
            this.tvTime = tvTime;
        }

        public static ViewHolder create(RelativeLayout cell_back) {

            CircleImageView profileImage = cell_back.findViewById(R.id.profile_image);
            TextView fullName = cell_back.findViewById(R.id.full_name);
            TextView username = cell_back.findViewById(R.id.username);
            TextView tvTime = cell_back.findViewById(R.id.tvTime);
            return new ViewHolder(cell_back, profileImage, fullName, username, tvTime);
        }
    }
}
