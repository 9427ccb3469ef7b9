/*
 * Declares click callbacks with empty default bodies, so implementers override only what they
 * need; the send callback receives content.
 */
package fenlatro.oep.view.emotion

import android.view.View

interface OnIMMenuClickListener {
    fun onMenuSendVoiceClicked(btnVoice: View?) {}

    fun onMenuSendAttachmentClicked(v: View?) {}

    fun onMenuGroupNoticeClicked(v: View?) {}

    fun onMenuSettingSendTopClicked(v: View?) {}

    fun onMenuSettingSendEnableClicked(v: View?) {}

    fun onMenuSendClicked(content: Any?) {}
}
