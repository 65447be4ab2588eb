package com.evrorex.ramadaneidphotosuit.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The crop screen that a chosen frame opens. The crop feature itself is not part of this project.
 */
public class CropLandscapeActivity extends AppCompatActivity {
}
