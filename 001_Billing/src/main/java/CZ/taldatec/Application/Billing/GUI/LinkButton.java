package CZ.taldatec.Application.Billing.GUI;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.net.URI;

import javax.swing.JButton;

/**
 * Tlacitko vzhledu odkazu, ktere otevre svou adresu v prohlizeci.
 */
public class LinkButton extends JButton {

    private String	_url = ""; //adresa odkazu

    /**
     * Konstruktor - adresa je zaroven textem tlacitka
     */
    public LinkButton(String url) {
        // The text is HTML so that the address shows underlined. _url keeps the plain address for
        // the URI.
        super("<html><u>" + url + "</u></html>");
        _url = url;
        setForeground(Color.BLUE);
        setBorderPainted(false);
        setContentAreaFilled(false);
        setFocusPainted(false);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    /**
     * Otevre adresu v prohlizeci; neni-li to podporovano, nedela nic
     */
    public void openLinkInBrowser() {
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            try {
                // A malformed address throws in new URI. It is caught and printed like any failure
                // of browse.
                Desktop.getDesktop().browse(new URI(_url));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
