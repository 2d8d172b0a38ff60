/* RecyclerView adapter of the daily forecasts list, its rows shown by WeatherDayListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.WeatherDayVO
import com.zaldato.portal.viewholder.WeatherDayListViewHolder

class WeatherDayListAdapter(context: Context) :
    BaseRecyclerAdapter<WeatherDayVO, WeatherDayListViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherDayListViewHolder =
        WeatherDayListViewHolder(mLayoutInflator.inflate(R.layout.item_weather_day_list, parent, false))
}
