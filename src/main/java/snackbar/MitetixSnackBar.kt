package snackbar

import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import ru.pelralin.mitetix.ui.custom.MitetixSnackBarView

/**
 * The app's snackbar: a bottom bar showing a MitetixSnackBarView inside parent.
 */
class MitetixSnackBar(parent: ViewGroup, content: MitetixSnackBarView) :
    BaseTransientBottomBar<MitetixSnackBar>(parent, content, content)
