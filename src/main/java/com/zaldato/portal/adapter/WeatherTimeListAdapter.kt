/* RecyclerView adapter of the hourly forecasts list, its rows shown by WeatherTimeListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.WeatherTimeVO
import com.zaldato.portal.viewholder.WeatherTimeListViewHolder

/**
 * Gives BaseRecyclerAdapter holders for WeatherTimeVO rows, built from the context alone, so no
 * extra state reaches the rows.
 */
class WeatherTimeListAdapter(context: Context) :
    BaseRecyclerAdapter<WeatherTimeVO, WeatherTimeListViewHolder>(context) {

    /**
     * viewType is not read, so every row is item_weather_time_list, inflated unattached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherTimeListViewHolder =
        WeatherTimeListViewHolder(mLayoutInflator.inflate(R.layout.item_weather_time_list, parent, false))
}
