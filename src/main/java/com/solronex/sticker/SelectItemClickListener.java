/*
 * Selects a tapped text sticker on the home screen and shows the text controls. It hides the font,
 * color, background and emoji lists and the image controls.
 */
package com.solronex.sticker;

import android.view.View;

class SelectItemClickListener implements View.OnClickListener {
    final AddTextDialogListener dialog;

    SelectItemClickListener(AddTextDialogListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // refreshStickers runs before the new id is stored, and syncSeekBar runs after it, so the
        // seek bar is synced once the tapped view is the selection.
        dialog.home.refreshStickers();
        dialog.home.selectedStickerId = v.getId();
        dialog.home.syncSeekBar();

        dialog.home.fontRecycler.setVisibility(View.GONE);
        dialog.home.colorRecycler.setVisibility(View.GONE);
        dialog.home.fontRecycler.setVisibility(View.GONE);
        dialog.home.textControlLayout.setVisibility(View.VISIBLE);
        dialog.home.backgroundRecycler.setVisibility(View.GONE);
        dialog.home.emojiRecycler.setVisibility(View.GONE);

        // The remove and add-more buttons are hidden and the divider shown, giving the
        // text-editing layout rather than the image one.
        dialog.home.removeButton.setVisibility(View.GONE);
        dialog.home.txtDivider.setVisibility(View.VISIBLE);
        dialog.home.addMoreButton.setVisibility(View.GONE);
        dialog.home.imageControlLayout.setVisibility(View.GONE);
    }
}
