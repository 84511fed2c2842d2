package com.brivivia.sdk.ui.activity;

/**
 * 网页, opened in the side panel of the game.
 */
public class GameWebSideActivity extends GameWebActivity {
}
