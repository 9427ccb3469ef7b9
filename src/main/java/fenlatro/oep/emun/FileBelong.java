/*
 * Four constants tagging which group a stored file belongs to.
 */
package fenlatro.oep.emun;

/**
 *  文件所属: 资料、点评、回放
 *
 */

public enum FileBelong {
    ASSIST,
    NEW,
    SOURCE,
    PLAYBACK
}
