// Stand-in for XPopup's enums (com.lxj.xpopup.enums) under the truncated package some app files
// import them from (enums.*): the same types.
package enums

typealias PopupAnimation = com.lxj.xpopup.enums.PopupAnimation
typealias PopupPosition = com.lxj.xpopup.enums.PopupPosition
