/*
 * Pairs an announcement URL with the action to take on it.
 */
package com.zaldato.portal.activity

class AnnoucementData(val url:String,val action: AnnouncementAction) {
}
