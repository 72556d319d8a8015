// Stand-in for the ConvenientBanner library's item listener (not served by any registry).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
