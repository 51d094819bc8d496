package com.zenrotor.sdkweb.view;

/**
 * A title bar the web page can change through the JS bridge.
 */
public interface ITitleView {

    void setTitle(String title);

    /** @param color a colour string such as "#2A2A2A" */
    void setTitleColor(String color);

    void setVisibility(int visibility);
}
