/*
 * Lists the two actions an announcement link can trigger: view or download.
 */
package com.zaldato.portal.activity

enum class AnnouncementAction{
    VIEW,DOWNLOAD
}
