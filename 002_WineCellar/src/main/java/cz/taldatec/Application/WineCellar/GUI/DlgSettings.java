/*
 * Builds a fixed-size settings dialog with four titled sections stacked above a row of two
 * buttons. One section holds two check boxes, one holds four import file fields, one holds three
 * export file fields, and one holds eight list file fields; each field has a label and a small
 * button beside it. The constructor passes the owner, title and modality to JDialog and then runs
 * initComponents, which creates every widget, gives each panel its own GroupLayout, nests the
 * panels and finally packs the window. The text fields, check boxes and buttons are public fields,
 * so any code holding the dialog reads, fills or wires them directly, while labels and panels stay
 * private. A few text fields and the first check box forward their ActionEvents to private handler
 * methods declared after initComponents.
 */
package cz.taldatec.Application.WineCellar.GUI;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * A JDialog whose only state is its Swing components, all assigned in initComponents.
 */
public class DlgSettings extends JDialog {

	/**
	 * The parent frame becomes the dialog's owner. When modal is true, making the dialog visible
	 * blocks the calling code until the dialog is hidden or disposed.
	 */
	public DlgSettings(Frame parent, String title, boolean modal) {
		super(parent, title, modal);

		// Every component field is null until this call returns, so no caller may read or set the
		// public fields before construction finishes.
		initComponents();
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All components are created before any layout is built, because the GroupLayout groups
        // below refer to them and would fail on a null component.
        _pnlSettings = new JPanel();
        _pnlExport = new JPanel();
        lFileNameAll = new JLabel();
        tfFileNameAll = new JTextField();
        butFileNameAll = new JButton();
        lFileNameOld = new JLabel();
        tfFileNameOld = new JTextField();
        butFileNameOld = new JButton();
        lFileNameDrunken = new JLabel();
        tfFileNameDrunken = new JTextField();
        butFileNameDrunken = new JButton();
        _pnlImport = new JPanel();
        jLabel1 = new JLabel();
        tfFileNamePresetWhite = new JTextField();
        butFileNamePresetWhite = new JButton();
        jLabel2 = new JLabel();
        tfFileNamePresetRose = new JTextField();
        butFileNamePresetRose = new JButton();
        jLabel3 = new JLabel();
        tfFileNamePresetRed = new JTextField();
        butFileNamePresetRed = new JButton();
        jLabel4 = new JLabel();
        tfFileNamePresetSparkling = new JTextField();
        butFileNamePresetSparkling = new JButton();
        _pnlDrunken = new JPanel();
        chbCreateListDrunken = new JCheckBox();
        chbEmptyListDrunken = new JCheckBox();
        _pnlChoices = new JPanel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        tfFileNameCathegories = new JTextField();
        butFileNameCathegories = new JButton();
        tfFileNameTypes = new JTextField();
        tfFileNameSorts = new JTextField();
        tfFileNamePredicats = new JTextField();
        tfFileNameSubareas = new JTextField();
        tfFileNameCountries = new JTextField();
        tfFileNameProducers = new JTextField();
        tfFileNameDishes = new JTextField();
        butFileNameTypes = new JButton();
        butFileNameSorts = new JButton();
        butFileNamePredicats = new JButton();
        butFileNameSubareas = new JButton();
        butFileNameCountries = new JButton();
        butFileNameProducers = new JButton();
        butFileNameDishes = new JButton();
        _pnlButton = new JPanel();
        butOK = new JButton();
        butCancel = new JButton();

        // Closing the dialog from its window frame disposes it rather than only hiding it; for a
        // modal dialog this also returns control to the code that showed it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // With resizing off, the dialog keeps the size computed by pack at the end. The
        // Short.MAX_VALUE maxima below therefore only let components share space within that fixed
        // size; the user cannot drag it larger.
        setResizable(false);

        // The outer section and each inner section get the same style of titled border drawn with
        // a white line; only the title text differs.
        _pnlSettings.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), " Nastavení "));

        _pnlExport.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), " Export "));

        lFileNameAll.setText("Soubor pro export (vše)");

        // A JTextField fires an ActionEvent when Enter is pressed inside it; the anonymous
        // listener just forwards the event to tfFileNameAllActionPerformed.
        tfFileNameAll.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                tfFileNameAllActionPerformed(evt);
            }
        });

        butFileNameAll.setText(". . .");

        lFileNameOld.setText("Soubor pro export (překročená archivace)");

        butFileNameOld.setText("...");

        lFileNameDrunken.setText("Soubor pro export (vypitá vína)");

        // Enter in the third export field goes to tfFileNameDrunkenActionPerformed; the middle
        // export field has no listener attached.
        tfFileNameDrunken.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                tfFileNameDrunkenActionPerformed(evt);
            }
        });

        butFileNameDrunken.setText("...");

        // Horizontally, the export panel is three columns: labels, a 35 px gap, text fields, a
        // related gap, then buttons. The text field and button columns are non-resizable parallel
        // groups, so each member stretches to the widest member: fields start at 195 px, and
        // buttons declared with minimum and preferred 0 take the width of the widest button. The
        // trailing container gap is at least 12 px and absorbs any extra width.
        GroupLayout _pnlExportLayout = new GroupLayout(_pnlExport);
        _pnlExport.setLayout(_pnlExportLayout);
        _pnlExportLayout.setHorizontalGroup(
            _pnlExportLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(_pnlExportLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(_pnlExportLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lFileNameAll, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lFileNameOld)
                    .addComponent(lFileNameDrunken))
                .addGap(35, 35, 35)
                .addGroup(_pnlExportLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(tfFileNameOld)
                    .addComponent(tfFileNameAll, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
                    .addComponent(tfFileNameDrunken, GroupLayout.Alignment.TRAILING))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(_pnlExportLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(butFileNameAll, 0, 0, Short.MAX_VALUE)
                    .addComponent(butFileNameDrunken, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(butFileNameOld, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(12, Short.MAX_VALUE))
        );
        // Vertically, each export row is a baseline-aligned group, so label, field and button text
        // share one baseline. The rows start 25 px below the panel top and are separated by a
        // related gap and then a fixed 8 px. At least 20 px remain below the last row; the first
        // label is fixed at 22 px high.
        _pnlExportLayout.setVerticalGroup(
            _pnlExportLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(_pnlExportLayout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addGroup(_pnlExportLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lFileNameAll, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfFileNameAll, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(butFileNameAll))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(_pnlExportLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lFileNameOld)
                    .addComponent(tfFileNameOld, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(butFileNameOld))
                .addGap(8, 8, 8)
                .addGroup(_pnlExportLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lFileNameDrunken)
                    .addComponent(butFileNameDrunken)
                    .addComponent(tfFileNameDrunken, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(20, Short.MAX_VALUE))
        );

        // The import section lists four field rows, one per label jLabel1 to jLabel4, each with a
        // browse-style button.
        _pnlImport.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), " Import "));

        jLabel1.setText("Soubor pro import (bílá vína)");

        butFileNamePresetWhite.setText("...");

        jLabel2.setText("Soubor pro import (růžová vína)");

        // Enter in the second import field is forwarded to tfFileNamePresetRoseActionPerformed;
        // the other three import fields have no listener.
        tfFileNamePresetRose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                tfFileNamePresetRoseActionPerformed(evt);
            }
        });

        butFileNamePresetRose.setText("...");

        jLabel3.setText("Soubor pro import (červená vína)");

        butFileNamePresetRed.setText("...");

        jLabel4.setText("Soubor pro import (šumivá vína)");

        butFileNamePresetSparkling.setText("...");

        // A separate GroupLayout instance is required per container, because a GroupLayout can lay
        // out only the panel it was created for.
        GroupLayout _pnlImportLayout = new GroupLayout(_pnlImport);
        _pnlImport.setLayout(_pnlImportLayout);
        // Each import row is its own sequential group of label, fixed gap and field, and the four
        // rows are aligned at the leading edge. The differing gaps of 84, 101, 84 and 78 px offset
        // labels of different widths so the fields start near the same x position. Each field's
        // preferred width is 197 px. The four buttons form one column after a related gap.
        _pnlImportLayout.setHorizontalGroup(
            _pnlImportLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(_pnlImportLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(_pnlImportLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(_pnlImportLayout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addGap(84, 84, 84)
                        .addComponent(tfFileNamePresetSparkling, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE))
                    .addGroup(_pnlImportLayout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addGap(101, 101, 101)
                        .addComponent(tfFileNamePresetWhite, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE))
                    .addGroup(_pnlImportLayout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addGap(84, 84, 84)
                        .addComponent(tfFileNamePresetRose, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE))
                    .addGroup(_pnlImportLayout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addGap(78, 78, 78)
                        .addComponent(tfFileNamePresetRed, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(_pnlImportLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(butFileNamePresetRose)
                    .addComponent(butFileNamePresetSparkling)
                    .addComponent(butFileNamePresetRed)
                    .addComponent(butFileNamePresetWhite))
                .addContainerGap())
        );
        // Top to bottom the rows are white, rose, red, then sparkling, starting 20 px below the
        // panel top. In the red row, only the field and label share a baseline; the button is
        // aligned to the row's leading edge instead. The bottom container gap grows to take
        // leftover height.
        _pnlImportLayout.setVerticalGroup(
            _pnlImportLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(_pnlImportLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(_pnlImportLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tfFileNamePresetWhite, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(butFileNamePresetWhite)
                    .addComponent(jLabel1))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(_pnlImportLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(butFileNamePresetRose)
                    .addComponent(tfFileNamePresetRose, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(_pnlImportLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(_pnlImportLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tfFileNamePresetRed, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel3))
                    .addComponent(butFileNamePresetRed))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(_pnlImportLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(butFileNamePresetSparkling)
                    .addComponent(tfFileNamePresetSparkling, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The first section holds two check boxes stacked vertically with no labels or fields.
        _pnlDrunken.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), " Vypitá vína "));

        chbCreateListDrunken.setText("Vytvářet seznam vypitých vín");
        // A JCheckBox fires an ActionEvent each time the user toggles it; the event is handed to
        // chbCreateListDrunkenActionPerformed. The second check box has no listener, so its state
        // is only visible by reading the public field.
        chbCreateListDrunken.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chbCreateListDrunkenActionPerformed(evt);
            }
        });

        chbEmptyListDrunken.setText("Při ukončení programu vymazat seznam vypitých vín");

        GroupLayout _pnlDrunkenLayout = new GroupLayout(_pnlDrunken);
        _pnlDrunken.setLayout(_pnlDrunkenLayout);
        // Both check boxes sit in one leading-aligned column. The trailing container gap is at
        // least 226 px, which widens this section's preferred width so it is not narrower than the
        // sections it is stacked with.
        _pnlDrunkenLayout.setHorizontalGroup(
            _pnlDrunkenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(_pnlDrunkenLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(_pnlDrunkenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(chbEmptyListDrunken)
                    .addComponent(chbCreateListDrunken))
                .addContainerGap(226, Short.MAX_VALUE))
        );
        // The first check box sits above the second with a related gap; the bottom gap may grow if
        // the section gets extra height.
        _pnlDrunkenLayout.setVerticalGroup(
            _pnlDrunkenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(_pnlDrunkenLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(chbCreateListDrunken)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(chbEmptyListDrunken)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The list section pairs eight labels, jLabel5 to jLabel12, with eight text fields and
        // eight buttons.
        _pnlChoices.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), " Seznamy  "));

        jLabel5.setText("Seznam pokrmů");

        jLabel6.setText("Seznam odrůd");

        jLabel7.setText("Seznam podoblastí");

        jLabel8.setText("Seznam zemí");

        jLabel9.setText("Seznam producentů");

        jLabel10.setText("Seznam typů vína");

        jLabel11.setText("Seznam kategorií vína");

        jLabel12.setText("Seznam přívlastků");

        butFileNameCathegories.setText("...");

        // Enter in the sorts field and in the countries field is forwarded to their handlers; the
        // other six list fields have no listener.
        tfFileNameSorts.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                tfFileNameSortsActionPerformed(evt);
            }
        });

        tfFileNameCountries.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                tfFileNameCountriesActionPerformed(evt);
            }
        });

        butFileNameTypes.setText("...");

        butFileNameSorts.setText("...");

        butFileNamePredicats.setText("...");

        butFileNameSubareas.setText("...");

        butFileNameCountries.setText("...");

        butFileNameProducers.setText("...");

        butFileNameDishes.setText("...");

        // This is the most nested layout in the dialog; its horizontal and vertical groups must
        // each contain every component of the panel, or GroupLayout reports an error when the
        // panel is laid out.
        GroupLayout _pnlChoicesLayout = new GroupLayout(_pnlChoices);
        _pnlChoices.setLayout(_pnlChoicesLayout);
        // The label column is a trailing-aligned parallel group of four sequential subgroups.
        // These hold jLabel5 at a fixed 223 px, a non-resizable block of five labels led by
        // jLabel11 at 226 px, jLabel9 at 235 px, and jLabel10 at 229 px. Each subgroup adds its
        // own trailing gap. All eight fields prefer 194 px and may stretch, and the dishes field
        // is set in by an extra related gap. In the button column, the categories button's
        // preferred width of 46 px sets the column width. The other buttons declare minimum and
        // preferred 0, so they stretch to match it.
        _pnlChoicesLayout.setHorizontalGroup(
            _pnlChoicesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(_pnlChoicesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(_pnlChoicesLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, _pnlChoicesLayout.createSequentialGroup()
                        .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 223, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED))
                    .addGroup(GroupLayout.Alignment.LEADING, _pnlChoicesLayout.createSequentialGroup()
                        .addGroup(_pnlChoicesLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jLabel11, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                            .addComponent(jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLabel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLabel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(10, 10, 10))
                    .addGroup(GroupLayout.Alignment.LEADING, _pnlChoicesLayout.createSequentialGroup()
                        .addComponent(jLabel9, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED))
                    .addGroup(_pnlChoicesLayout.createSequentialGroup()
                        .addComponent(jLabel10, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)))
                .addGroup(_pnlChoicesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tfFileNameCountries, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)
                    .addComponent(tfFileNameSubareas, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)
                    .addComponent(tfFileNameTypes, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)
                    .addComponent(tfFileNamePredicats, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)
                    .addComponent(tfFileNameSorts, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)
                    .addComponent(tfFileNameCathegories, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)
                    .addComponent(tfFileNameProducers, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)
                    .addGroup(_pnlChoicesLayout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(tfFileNameDishes, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(_pnlChoicesLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(_pnlChoicesLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(butFileNameTypes, 0, 0, Short.MAX_VALUE)
                        .addComponent(butFileNameCathegories, GroupLayout.PREFERRED_SIZE, 46, Short.MAX_VALUE))
                    .addComponent(butFileNameSorts, 0, 0, Short.MAX_VALUE)
                    .addComponent(butFileNamePredicats, 0, 0, Short.MAX_VALUE)
                    .addComponent(butFileNameSubareas, 0, 0, Short.MAX_VALUE)
                    .addComponent(butFileNameCountries, GroupLayout.Alignment.LEADING, 0, 0, Short.MAX_VALUE)
                    .addComponent(butFileNameProducers, 0, 0, Short.MAX_VALUE)
                    .addComponent(butFileNameDishes, 0, 0, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Rows run top to bottom as categories, types, sorts, predicats, subareas, countries,
        // producers, dishes, each baseline-aligned. The gaps between them are related, then a
        // fixed 6 px, then 11 px, then 11 px. The sorts label is pinned to 14 px high. The
        // countries row is followed by a 32 px gap inside a trailing-aligned group whose other
        // member is the producers row. Since trailing alignment lines up bottoms, producers ends
        // up below countries. For example, with 20 px rows the group is 52 px tall and producers
        // starts 12 px after countries ends.
        _pnlChoicesLayout.setVerticalGroup(
            _pnlChoicesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(_pnlChoicesLayout.createSequentialGroup()
                .addGroup(_pnlChoicesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tfFileNameCathegories, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(butFileNameCathegories)
                    .addComponent(jLabel11))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(_pnlChoicesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tfFileNameTypes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(butFileNameTypes)
                    .addComponent(jLabel10))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(_pnlChoicesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tfFileNameSorts, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(butFileNameSorts))
                .addGap(6, 6, 6)
                .addGroup(_pnlChoicesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tfFileNamePredicats, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel12)
                    .addComponent(butFileNamePredicats))
                .addGap(11, 11, 11)
                .addGroup(_pnlChoicesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tfFileNameSubareas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7)
                    .addComponent(butFileNameSubareas))
                .addGap(11, 11, 11)
                .addGroup(_pnlChoicesLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(_pnlChoicesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel9)
                        .addComponent(tfFileNameProducers, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(butFileNameProducers))
                    .addGroup(_pnlChoicesLayout.createSequentialGroup()
                        .addGroup(_pnlChoicesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel8)
                            .addComponent(tfFileNameCountries, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(butFileNameCountries))
                        .addGap(32, 32, 32)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(_pnlChoicesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(_pnlChoicesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel5)
                        .addComponent(tfFileNameDishes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(butFileNameDishes))
                .addContainerGap(24, Short.MAX_VALUE))
        );

        // The outer settings panel stacks the four sections; it is the only container that holds
        // other panels besides the content pane.
        GroupLayout _pnlSettingsLayout = new GroupLayout(_pnlSettings);
        _pnlSettings.setLayout(_pnlSettingsLayout);
        // The four sections share one non-resizable trailing column and each may stretch to
        // Short.MAX_VALUE. So every section takes the width of the widest one, and their borders
        // line up at both edges.
        _pnlSettingsLayout.setHorizontalGroup(
            _pnlSettingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(_pnlSettingsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(_pnlSettingsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(_pnlImport, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(_pnlDrunken, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(_pnlChoices, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(_pnlExport, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The vertical sequence, not the horizontal listing, decides the on-screen order: check
        // boxes, import, export, then lists. The first three keep their preferred heights, and
        // only the list section stretches when the outer panel has extra height.
        _pnlSettingsLayout.setVerticalGroup(
            _pnlSettingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(_pnlSettingsLayout.createSequentialGroup()
                .addComponent(_pnlDrunken, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(_pnlImport, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(_pnlExport, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(_pnlChoices, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The OK and the second button receive no listeners here; any reaction to them has to be
        // attached through the public fields.
        butOK.setText("OK");

        butCancel.setText("Zpět");

        GroupLayout _pnlButtonLayout = new GroupLayout(_pnlButton);
        _pnlButton.setLayout(_pnlButtonLayout);
        // The two buttons sit between a leading gap of 189 px and a trailing container gap of at
        // least 188 px, with 64 px between them. These near-equal margins keep the pair roughly
        // centred at the preferred width, and the trailing gap takes any extra width.
        _pnlButtonLayout.setHorizontalGroup(
            _pnlButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(_pnlButtonLayout.createSequentialGroup()
                .addGap(189, 189, 189)
                .addComponent(butOK)
                .addGap(64, 64, 64)
                .addComponent(butCancel)
                .addContainerGap(188, Short.MAX_VALUE))
        );
        // Both buttons share a baseline, and the row is aligned to the bottom of the panel by the
        // trailing alignment of the sequential group.
        _pnlButtonLayout.setVerticalGroup(
            _pnlButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, _pnlButtonLayout.createSequentialGroup()
                .addGroup(_pnlButtonLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(butCancel)
                    .addComponent(butOK))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The content pane's own GroupLayout places the settings panel above the button panel.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The settings panel keeps its preferred width, while the button panel stretches to the
        // column width set by the settings panel; both are inset by the container gaps.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(_pnlSettings, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(_pnlButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The settings panel may grow vertically, then an 18 px gap, then the button panel at its
        // preferred height, all aligned to the bottom edge.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(_pnlSettings, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(_pnlButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // pack computes the dialog size from the preferred sizes of all nested layouts. It must
        // come after every layout is installed, or the window would be sized before its content is
        // known.
        pack();
    }// </editor-fold>//GEN-END:initComponents

	/**
	 * Called on the Swing event dispatch thread by the check box listener registered in
	 * initComponents, each time the first check box is toggled.
	 */
	private void chbCreateListDrunkenActionPerformed(ActionEvent evt) {
	}

	/**
	 * Called by the listener on the sorts field when Enter is pressed in that field.
	 */
	private void tfFileNameSortsActionPerformed(ActionEvent evt) {
	}

	/**
	 * Called by the listener on the first export field when Enter is pressed in it.
	 */
	private void tfFileNameAllActionPerformed(ActionEvent evt) {
	}

	/**
	 * Called by the listener on the countries field when Enter is pressed in it.
	 */
	private void tfFileNameCountriesActionPerformed(ActionEvent evt) {
	}

	/**
	 * Called by the listener on the third export field when Enter is pressed in it.
	 */
	private void tfFileNameDrunkenActionPerformed(ActionEvent evt) {
	}

	/**
	 * Called by the listener on the second import field when Enter is pressed in it.
	 */
	private void tfFileNamePresetRoseActionPerformed(ActionEvent evt) {
	}

	// Variables declaration//GEN-BEGIN:variables
    public JButton butCancel;
    /**
     * The buttons are public and have no action listeners of their own, so any behaviour for them
     * is attached by code that holds the dialog.
     */
    public JButton butFileNameAll;
    public JButton butFileNameCathegories;
    public JButton butFileNameCountries;
    public JButton butFileNameDishes;
    public JButton butFileNameDrunken;
    public JButton butFileNameOld;
    public JButton butFileNamePredicats;
    public JButton butFileNamePresetRed;
    public JButton butFileNamePresetRose;
    public JButton butFileNamePresetSparkling;
    public JButton butFileNamePresetWhite;
    public JButton butFileNameProducers;
    public JButton butFileNameSorts;
    public JButton butFileNameSubareas;
    public JButton butFileNameTypes;
    public JButton butOK;
    /**
     * The check boxes are public; their selected state is read or set directly through these
     * fields.
     */
    public JCheckBox chbCreateListDrunken;
    public JCheckBox chbEmptyListDrunken;
    /**
     * Labels are private and only set text once in initComponents; nothing else in the class
     * touches them.
     */
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel lFileNameAll;
    private JLabel lFileNameDrunken;
    private JLabel lFileNameOld;
    /**
     * The text fields are public, so their contents are read or filled in from outside through
     * getText and setText.
     */
    public JTextField tfFileNameAll;
    public JTextField tfFileNameCathegories;
    public JTextField tfFileNameCountries;
    public JTextField tfFileNameDishes;
    public JTextField tfFileNameDrunken;
    public JTextField tfFileNameOld;
    public JTextField tfFileNamePredicats;
    public JTextField tfFileNamePresetRed;
    public JTextField tfFileNamePresetRose;
    public JTextField tfFileNamePresetSparkling;
    public JTextField tfFileNamePresetWhite;
    public JTextField tfFileNameProducers;
    public JTextField tfFileNameSorts;
    public JTextField tfFileNameSubareas;
    public JTextField tfFileNameTypes;
    /**
     * The panels are private containers that exist only to group components under titled borders
     * and separate layouts.
     */
    private JPanel _pnlButton;
    private JPanel _pnlChoices;
    private JPanel _pnlDrunken;
    private JPanel _pnlExport;
    private JPanel _pnlImport;
    private JPanel _pnlSettings;
    // End of variables declaration//GEN-END:variables

}
