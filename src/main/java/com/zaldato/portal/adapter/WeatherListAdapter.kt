/* RecyclerView adapter of the city weather cards list, its rows shown by WeatherListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.WeatherVO
import com.zaldato.portal.viewholder.WeatherListViewHolder

class WeatherListAdapter(context: Context) :
    BaseRecyclerAdapter<WeatherVO, WeatherListViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherListViewHolder =
        WeatherListViewHolder(mLayoutInflator.inflate(R.layout.item_weather_list, parent, false))
}
