/*
 * Draws a removable chip: a row with a thin black rounded border, a text label on the left and a
 * small round close button pushed to the right by SpaceBetween. It keeps no state, so removal
 * happens only through the caller's onClose callback.
 */
package si.garratia.praectice.ui.data.home.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import si.garratia.praectice.R
import si.garratia.praectice.ui.theme.dimensions
import si.garratia.praectice.ui.theme.horizontalPadding
import si.garratia.praectice.ui.theme.verticalPadding

@Composable
fun FilterFromToComponent(
    modifier: Modifier = Modifier,
    text: String,
    onClose: () -> Unit
) {
    // RoundedCornerShape with an Int takes a percentage, so the corners curve by 16% of the chip's
    // shorter side, not by a fixed dp.
    Row(
        modifier = modifier.border(
            width = 1.dp,
            color = Color.Black,
            shape = RoundedCornerShape(16)
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Ellipsis shows only when the label outgrows the space the caller allows the chip.
        Text(
            modifier = Modifier.padding(
                horizontal = dimensions.horizontalPadding,
                vertical = dimensions.verticalPadding
            ),
            text = text,
            color = Color.Black,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium
        )
        // Modifier order matters: the first padding sets a 4dp gap, background and clip make a
        // circle, clip comes before clickable so the ripple stays inside it, and the last padding
        // widens the tap area around the glyph.
        Icon(
            modifier = Modifier
                .padding(4.dp)
                .background(Color.LightGray, RoundedCornerShape(44.dp))
                .clip(RoundedCornerShape(44.dp))
                .clickable { onClose() }
                .padding(4.dp),
            painter = painterResource(id = R.drawable.close),
            contentDescription = "",
            tint = Color.Black
        )
    }
}
