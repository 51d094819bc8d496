// Stand-in for the Pangle ad SDK's TTDislikeDialogAbstract (not served by any registry): only named by msdk ad/u.
package com.bytedance.sdk.openadsdk;

public abstract class TTDislikeDialogAbstract {
}
