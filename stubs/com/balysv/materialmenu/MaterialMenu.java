// Stand-in for the material-menu library: a small working replacement written for this project;
// only the members the app calls.
package com.balysv.materialmenu;

/**
 * Something that shows a menu icon which can change between the burger, arrow, X and check mark.
 */
public interface MaterialMenu {

    void setIconState(MaterialMenuDrawable.IconState state);

    MaterialMenuDrawable.IconState getIconState();

    void animateIconState(MaterialMenuDrawable.IconState state);
}
