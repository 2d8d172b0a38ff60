/*
 * Taps in the drawer menu: a menu item or a language choice.
 */
package com.zaldato.portal.delegate

interface HeaderMenuItemDelegate {
    fun onTapHeaderMenuItem(position: Int)
    fun onTapEngLanguage()
    fun onTapMyanmarLanguage()
}
