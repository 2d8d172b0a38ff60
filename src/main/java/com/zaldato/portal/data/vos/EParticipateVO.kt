/*
 * Pairs a name with an Int image; as a plain class, equality is by identity.
 */
package com.zaldato.portal.data.vos

class EParticipateVO (val name:String, val image:Int)
