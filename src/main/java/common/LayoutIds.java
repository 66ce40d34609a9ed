/*
 * Gathers the R.layout ids of the exam, menu, information, maintenance, license, result, terms and
 * top screens, and of the navigation header and subject page and tab item, in one constant holder.
 */
package common;

import jp.welrobex.rimobile.R;

/**
 * Layouts of the app's screens.
 */
public final class LayoutIds {
    public static final int ACTIVITY_EXAM = R.layout.activity_exam;
    public static final int activityExamMenu = R.layout.activity_exam_menu;
    public static final int activityInformation = R.layout.activity_information;
    public static final int activityMaintenance = R.layout.activity_maintenance;
    public static final int activityOpenSourceLicense = R.layout.activity_open_source_license;
    public static final int activityResult = R.layout.activity_result;
    public static final int activityTermsOfService = R.layout.activity_terms_of_service;
    public static final int navigationHeader = R.layout.navigation_header;
    public static final int subjectPage = R.layout.subject_page;
    public static final int subjectTabItem = R.layout.subject_tab_item;
    public static final int topLayout = R.layout.top_layout;

    /**
     * The constructor is private, so the class only holds constants.
     */
    private LayoutIds() {
    }
}
