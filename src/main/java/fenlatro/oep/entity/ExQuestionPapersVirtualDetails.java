/*
 * Builds a navigable tree of exam-paper sections out of flat, ID-linked lists. The setters load
 * the paper, its sections, question-to-section links, questions, choices and per-user answers,
 * settings and attachments. GetExQuestionPaperSectionsDetails then picks root sections, builds one
 * details node per section through getOneQuestionPaperSectionsVirtualDetails, and recurses into
 * children through getSubQuestionPaperSectionsDetails. While it recurses it gathers every
 * section's question details into one flat list, then attaches matching user answers, settings and
 * their attachments to those questions. Both the tree and the flat list are cached in transient
 * fields until a forced reload, and the setters never clear those caches.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import fenlatro.oep.utils.CommonHelper;

public class ExQuestionPapersVirtualDetails {

    /**
     * The lists below are raw inputs linked only by ID fields (ParentID, QuestionPaperSectionID,
     * QuestionID, SysID) when the tree is built; each setter stores the caller's list reference
     * itself, so later changes to that list are seen by the next build.
     */
    private ExQuestionPapersVirtual ExQuestionPapers = null;
    private ArrayList<ExQuestionsVirtual> ExQuestions = null;
    private ArrayList<ExQuestionChoicesVirtual> ExQuestionChoices = null;
    private ArrayList<ExQuestionPaperSectionsVirtual> ExQuestionPaperSections = null;//试卷章节
    private ArrayList<ExQuestionInPaperSectionsVirtual> ExQuestionInPaperSections = null;
    private ArrayList<ExQuestionPaperRelatedToCoursesVirtual> ExQuestionPaperRelatedToCourses = null;
    /**
     * Matched to question details by QuestionID against the question's SysID; each answer is also
     * given the attachments whose UserQuestionPaperSettingAnswerID equals its SysID.
     */
    private ArrayList<ExUserQuestionPaperSettingAnswersVirtual> ExUserQuestionPaperSettingAnswers = null;
    /**
     * Attached twice: to each question-in-section link while a section is built, and to each
     * question detail after the tree is built; in both places the match is on QuestionID.
     */
    private ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual> ExUserQuestionPaperSettingRelatedToQuestions = null;
    /**
     * When TRUE, links inside a section are ordered by the SortCode of the user setting attached
     * to them instead of by their own SortCode; null or FALSE means the links' own SortCode is
     * used.
     */
    private Boolean QuestionInPaperSectionsSortByQuestionPaperSettingRelatedToQuestions = null;
    /**
     * Grouped per answer by UserQuestionPaperSettingAnswerID during the build, and only when this
     * list is non-empty.
     */
    private ArrayList<ExUserQuestionPaperSettingAnswerAttachmentsVirtual> ExUserQuestionPaperSettingAnswerAttachments = null;
    /**
     * Grouped per related-to-question setting by UserQuestionPaperSettingRelatedToQuestionsID
     * during the build, and only when this list is non-empty.
     */
    private ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual> ExUserQuestionPaperSettingRelatedToQuestionsAttachments = null;

    public ExQuestionPapersVirtual getExQuestionPapers() {
        return this.ExQuestionPapers;
    }

    public void setExQuestionPapers(ExQuestionPapersVirtual value) {
        this.ExQuestionPapers = value;
    }

    public ArrayList<ExQuestionsVirtual> getExQuestions() {
        return this.ExQuestions;
    }

    public void setExQuestions(ArrayList<ExQuestionsVirtual> items) {
        this.ExQuestions = items;
    }

    public ArrayList<ExQuestionChoicesVirtual> getExQuestionChoices() {
        return this.ExQuestionChoices;
    }

    public void setExQuestionChoices(ArrayList<ExQuestionChoicesVirtual> items) {
        this.ExQuestionChoices = items;
    }

    public ArrayList<ExQuestionPaperSectionsVirtual> getExQuestionPaperSections() {
        return this.ExQuestionPaperSections;
    }

    public void setExQuestionPaperSections(ArrayList<ExQuestionPaperSectionsVirtual> items) {
        this.ExQuestionPaperSections = items;
    }

    public ArrayList<ExQuestionInPaperSectionsVirtual> getExQuestionInPaperSections() {
        return this.ExQuestionInPaperSections;
    }

    public void setExQuestionInPaperSections(ArrayList<ExQuestionInPaperSectionsVirtual> items) {
        this.ExQuestionInPaperSections = items;
    }

    public ArrayList<ExQuestionPaperRelatedToCoursesVirtual> getExQuestionPaperRelatedToCourses() {
        return this.ExQuestionPaperRelatedToCourses;
    }

    public void setExQuestionPaperRelatedToCourses(ArrayList<ExQuestionPaperRelatedToCoursesVirtual> items) {
        this.ExQuestionPaperRelatedToCourses = items;
    }

    public ArrayList<ExUserQuestionPaperSettingAnswersVirtual> getExUserQuestionPaperSettingAnswers() {
        return this.ExUserQuestionPaperSettingAnswers;
    }

    public void setExUserQuestionPaperSettingAnswers(ArrayList<ExUserQuestionPaperSettingAnswersVirtual> items) {
        this.ExUserQuestionPaperSettingAnswers = items;
    }

    public ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual> getExUserQuestionPaperSettingRelatedToQuestions() {
        return this.ExUserQuestionPaperSettingRelatedToQuestions;
    }

    public void setExUserQuestionPaperSettingRelatedToQuestions(ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual> items) {
        this.ExUserQuestionPaperSettingRelatedToQuestions = items;
    }

    public Boolean getQuestionInPaperSectionsSortByQuestionPaperSettingRelatedToQuestions() {
        return this.QuestionInPaperSectionsSortByQuestionPaperSettingRelatedToQuestions;
    }

    public void setQuestionInPaperSectionsSortByQuestionPaperSettingRelatedToQuestions(Boolean value) {
        this.QuestionInPaperSectionsSortByQuestionPaperSettingRelatedToQuestions = value;
    }

    public ArrayList<ExUserQuestionPaperSettingAnswerAttachmentsVirtual> getExUserQuestionPaperSettingAnswerAttachments() {
        return this.ExUserQuestionPaperSettingAnswerAttachments;
    }

    public void setExUserQuestionPaperSettingAnswerAttachments(ArrayList<ExUserQuestionPaperSettingAnswerAttachmentsVirtual> items) {
        this.ExUserQuestionPaperSettingAnswerAttachments = items;
    }

    public ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual> getExUserQuestionPaperSettingRelatedToQuestionsAttachments() {
        return this.ExUserQuestionPaperSettingRelatedToQuestionsAttachments;
    }

    public void setExUserQuestionPaperSettingRelatedToQuestionsAttachments(ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual> items) {
        this.ExUserQuestionPaperSettingRelatedToQuestionsAttachments = items;
    }

    /**
     * Gives the target the same paper, section, course, link, question and choice references, so
     * both objects then share those lists. Answers, user settings, attachments, the sort flag and
     * the cached trees are not copied. The method returns at once when equals reports the target
     * as this object, and it only rejects null, with IllegalArgumentException, after that check.
     */
    public <TQuestionPapers extends ExQuestionPapersVirtualDetails> void CopyTo(
        TQuestionPapers details) {
        if (equals(details)) {
            return;
        }
        if (details == null) {
            throw new IllegalArgumentException();
        }

        details.setExQuestionPapers(getExQuestionPapers());
        details.setExQuestionPaperSections(getExQuestionPaperSections());
        details.setExQuestionPaperRelatedToCourses(getExQuestionPaperRelatedToCourses());
        details.setExQuestionInPaperSections(getExQuestionInPaperSections());
        details.setExQuestions(getExQuestions());
        details.setExQuestionChoices(getExQuestionChoices());
    }

    /**
     * Flat question-detail list filled only as a side effect of GetExQuestionPaperSectionsDetails.
     * Being transient, it is skipped by Java serialization and rebuilt on the next call. Setters
     * don't reset it, so after replacing input lists call with forceReload set to true.
     */
    private transient ArrayList<ExQuestionsVirtualDetails> _ExQuestionsDetails = null;//计算后的你结果转到这个集合上

    /**
     * Uses the cached list when one exists; see the overload for the ordering and the null case.
     */
    public ArrayList<ExQuestionsVirtualDetails> GetExQuestionsDetails() {
        return GetExQuestionsDetails(false);
    }

    /**
     * Returns question details in tree order: the questions of the first root section, then those
     * of its descendants depth-first, then the next root. A non-empty cache is reused unless
     * forceReload is set. Otherwise the section build refills the cache, and null comes back when
     * no question detail was stored, since empty results are never cached.
     */
    public ArrayList<ExQuestionsVirtualDetails> GetExQuestionsDetails(boolean forceReload) {
        if (!forceReload && _ExQuestionsDetails != null && _ExQuestionsDetails.size() > 0)
            return _ExQuestionsDetails;

        // building the section details also fills _ExQuestionsDetails
        GetExQuestionPaperSectionsDetails(forceReload);

        return _ExQuestionsDetails;
    }

    /**
     * Root-level section details from the last build; transient and never reset by setters, like
     * the question cache.
     */
    private transient ArrayList<ExQuestionPaperSectionsVirtualDetails> _ExQuestionPaperSectionsDetails = null;//计算后的你结果转到这个集合上

    public ArrayList<ExQuestionPaperSectionsVirtualDetails> GetExQuestionPaperSectionsDetails() {
        return GetExQuestionPaperSectionsDetails(false);
    }

    /**
     * Returns the sorted root section nodes, each carrying its child nodes, or null when no root
     * section exists. A non-empty cache is reused unless forceReload is set. A rebuild always
     * refills the flat question cache too, so the two caches stay in step.
     */
    public ArrayList<ExQuestionPaperSectionsVirtualDetails> GetExQuestionPaperSectionsDetails(boolean forceReload) {
        if (!forceReload && _ExQuestionPaperSectionsDetails != null && _ExQuestionPaperSectionsDetails.size() > 0)
            return _ExQuestionPaperSectionsDetails;

        // Clearing both caches before building means a build that finds no root leaves them null
        // instead of holding results from an earlier build.
        _ExQuestionPaperSectionsDetails = null;
        _ExQuestionsDetails = null;

        // The tree is built from this local list, filled by CommonHelper.ListCopy from the stored
        // sections, and the same list is handed to every recursive child lookup.
        ArrayList<ExQuestionPaperSectionsVirtual> ExQuestionPaperSections = new ArrayList<ExQuestionPaperSectionsVirtual>();
        CommonHelper.ListCopy(ExQuestionPaperSections, getExQuestionPaperSections());
        ArrayList<ExQuestionPaperSectionsVirtual> topsections = null;
        if (ExQuestionPaperSections != null && ExQuestionPaperSections.size() > 0) {
            topsections = new ArrayList<ExQuestionPaperSectionsVirtual>();
            for (int i = 0; i < ExQuestionPaperSections.size(); i++) {
                ExQuestionPaperSectionsVirtual item = ExQuestionPaperSections.get(i);
                // A root is a non-null section whose ParentID is null, zero or negative; for
                // example ParentID 0 and ParentID -1 both make a section a root.
                if (item != null && (item.getParentID() == null || item.getParentID() <= 0)) {
                    topsections.add(item);
                }
            }
            //增加根据排序字段断定顺序
            Collections.sort(topsections, new Comparator<ExQuestionPaperSectionsVirtual>() {
                @Override
                public int compare(ExQuestionPaperSectionsVirtual lhs, ExQuestionPaperSectionsVirtual rhs) {

                    // Orders by SortCode, then by SysID, and a null value sorts before any
                    // non-null one. Example: A(SortCode 2, SysID 5), B(SortCode null, SysID 3),
                    // C(SortCode 2, SysID 4) sort as B, C, A.
                    if (lhs != null && rhs != null) {
                        int result = 0;
                        //先按SortCode排序，相同时再按ID排序
                        if (lhs.getSortCode() != null && rhs.getSortCode() != null)
                            result = lhs.getSortCode().compareTo(rhs.getSortCode());
                        else if (lhs.getSortCode() != null)
                            result = 1;
                        else if (rhs.getSortCode() != null)
                            result = -1;

                        // SysID is compared only when the sort codes tie or are both null, which
                        // gives sections with equal SortCode a fixed order.
                        if (result != 0) {
                            return result;
                        }

                        if (lhs.getSysID() != null && rhs.getSysID() != null)
                            result = lhs.getSysID().compareTo(rhs.getSysID());
                        else if (lhs.getSysID() != null)
                            result = 1;
                        else if (rhs.getSysID() != null)
                            result = -1;

                        return result;
                    }
                    // Only reached if a null element is in the list: a non-null element sorts
                    // after a null one, and a null left side yields -1.
                    if (lhs != null) {
                        if (rhs == null) {
                            return 1;
                        }
                        return 0;
                    }
                    return -1;
                }
            });

        }
        // With no roots the method falls through to return null, and both caches stay null.
        if (topsections != null && topsections.size() > 0) {

            ArrayList<ExQuestionPaperSectionsVirtualDetails> rootDetailsResultList = new ArrayList<ExQuestionPaperSectionsVirtualDetails>();
            /*增加所有题目到一个ExQuestionsVirtualDetails集合，一遍到最后将领域答案加到题目上*/
            ArrayList<ExQuestionsVirtualDetails> detailslists = new ArrayList<ExQuestionsVirtualDetails>();
            ExQuestionPaperSectionsVirtualDetails tempDetails = null;
            // Each root is fully expanded, its own questions first and then its whole subtree,
            // before the next root starts; this fixes the order of detailslists.
            for (int i = 0; i < topsections.size(); i++) {
                ExQuestionPaperSectionsVirtual item = topsections.get(i);
                if (item == null)
                    continue;
                // A null parent marks the node as a root.
                tempDetails = getOneQuestionPaperSectionsVirtualDetails(
                    item,
                    null
                );
                if (tempDetails == null) {
                    continue;
                }

                // The section node's own question details are appended to the shared accumulator
                // before its children are visited.
                ArrayList<ExQuestionsVirtualDetails> tempExQuestionsDetailss = tempDetails.GetExQuestionsDetails(false);
                if (tempExQuestionsDetailss != null && tempExQuestionsDetailss.size() > 0) {
                    detailslists.addAll(tempExQuestionsDetailss);
                }
                rootDetailsResultList.add(tempDetails);

                // The recursion appends descendant questions to the same detailslists and returns
                // null when the section has no children.
                ArrayList<ExQuestionPaperSectionsVirtualDetails> subtempDetailsList = getSubQuestionPaperSectionsDetails(
                    tempDetails,
                    detailslists, ExQuestionPaperSections);

                tempDetails.setExQuestionPaperSectionsDetailsOfChildren(subtempDetailsList);
            }

            // Runs after the whole tree exists, so every question detail from every depth is in
            // detailslists and can be matched.
            if (detailslists.size() > 0) {
                ArrayList<ExUserQuestionPaperSettingAnswersVirtual> ExUserQuestionPaperSettingAnswerss =
                    getExUserQuestionPaperSettingAnswers();
                // For each question, every answer and every related-to-question setting is
                // scanned; whenever several match one question, the last one in list order is the
                // one kept.
                for (ExQuestionsVirtualDetails item : detailslists) {
                    if (ExUserQuestionPaperSettingAnswerss != null && ExUserQuestionPaperSettingAnswerss.size() > 0) {
                        ExUserQuestionPaperSettingAnswersVirtual tempAnswers = null;
                        for (int temp = 0; temp < ExUserQuestionPaperSettingAnswerss.size(); temp++) {
                            tempAnswers = ExUserQuestionPaperSettingAnswerss.get(temp);
                            // The match needs non-null SysID and QuestionID and uses equals, so a
                            // question with SysID 7 takes an answer with QuestionID 7 only.
                            if (item.getExQuestions() != null && item.getExQuestions().getSysID() != null &&
                                tempAnswers.getQuestionID() != null &&
                                tempAnswers.getQuestionID().equals(item.getExQuestions().getSysID())
                                ) {
                                item.setExUserQuestionPaperSettingAnswer(tempAnswers);
                            }

                            // Attachments are regrouped for every answer in the inner loop,
                            // whether or not it matched this question, so each answer ends up with
                            // a freshly built list that may be empty.
                            ArrayList<ExUserQuestionPaperSettingAnswerAttachmentsVirtual>
                                ExUserQuestionPaperSettingAnswerAttachmentss =
                                getExUserQuestionPaperSettingAnswerAttachments();
                            if (ExUserQuestionPaperSettingAnswerAttachmentss != null && ExUserQuestionPaperSettingAnswerAttachmentss.size() > 0) {
                                if (tempAnswers != null && tempAnswers.getSysID() != null) {
                                    Integer tempsysiD = tempAnswers.getSysID();
                                    ArrayList<ExUserQuestionPaperSettingAnswerAttachmentsVirtual> tempsortlists =
                                        new ArrayList<ExUserQuestionPaperSettingAnswerAttachmentsVirtual>();
                                    for (ExUserQuestionPaperSettingAnswerAttachmentsVirtual temp2 : ExUserQuestionPaperSettingAnswerAttachmentss) {
                                        // An answer with SysID 12 collects every attachment whose
                                        // UserQuestionPaperSettingAnswerID is 12, keeping the
                                        // order of the attachment list.
                                        if (tempsysiD.equals(temp2.getUserQuestionPaperSettingAnswerID())) {
                                            tempsortlists.add(temp2);
                                        }
                                    }
                                    tempAnswers.setExUserQuestionPaperSettingAnswerAttachments(tempsortlists);
                                }
                            }
                        }
                    }
                    // Same pattern as for answers, using the related-to-question settings and
                    // their attachments.
                    ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>
                        ExUserQuestionPaperSettingRelatedToQuestionss =
                        getExUserQuestionPaperSettingRelatedToQuestions();
                    if (ExUserQuestionPaperSettingRelatedToQuestionss != null &&
                        ExUserQuestionPaperSettingRelatedToQuestionss.size() > 0) {
                        ExUserQuestionPaperSettingRelatedToQuestionsVirtual temp = null;
                        for (int tem = 0; tem < ExUserQuestionPaperSettingRelatedToQuestionss.size(); tem++) {
                            temp = ExUserQuestionPaperSettingRelatedToQuestionss.get(tem);
                            if (item.getExQuestions() != null && item.getExQuestions().getSysID() != null &&
                                temp != null && temp.getQuestionID() != null &&
                                item.getExQuestions().getSysID()
                                    .equals(temp.getQuestionID())) {
                                // Later matching settings overwrite earlier ones on the same
                                // question detail.
                                item.setExUserQuestionPaperSettingRelatedToQuestion(temp);
                            }
                            ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual>
                                ExUserQuestionPaperSettingRelatedToQuestionsAttachmentss =
                                getExUserQuestionPaperSettingRelatedToQuestionsAttachments();
                            if (ExUserQuestionPaperSettingRelatedToQuestionsAttachmentss != null &&
                                ExUserQuestionPaperSettingRelatedToQuestionsAttachmentss.size() > 0) {

                                if (temp != null && temp.getSysID() != null) {
                                    Integer tempsysiD = temp.getSysID();
                                    ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual>
                                        tempsortlists =
                                        new ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual>();
                                    for (ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual temp2 :
                                        ExUserQuestionPaperSettingRelatedToQuestionsAttachmentss) {
                                        if (tempsysiD.equals(temp2.getUserQuestionPaperSettingRelatedToQuestionsID())) {
                                            tempsortlists.add(temp2);
                                        }
                                    }
                                    // Settings with a null SysID are left without an attachment
                                    // list.
                                    temp.setExUserQuestionPaperSettingRelatedToQuestionsAttachments(tempsortlists);
                                }
                            }
                        }


                    }

                }
            }
            // Only non-empty results are cached, so an empty build is redone on the next
            // non-forced call.
            if (rootDetailsResultList.size() > 0)
                _ExQuestionPaperSectionsDetails = rootDetailsResultList;

            if (detailslists.size() > 0)
                _ExQuestionsDetails = detailslists;

            // Returned even when empty; the caches were set only if something was found.
            return rootDetailsResultList;
        }

        // Reached when the section list has no root, for example when every section has a positive
        // ParentID.
        return null;
    }

    /**
     * 获取指定根Item下的所有子试卷章节
     */
    private ArrayList<ExQuestionPaperSectionsVirtualDetails> getSubQuestionPaperSectionsDetails(
        ExQuestionPaperSectionsVirtualDetails item,
        ArrayList<ExQuestionsVirtualDetails> allQuestionsVirtual,
        ArrayList<ExQuestionPaperSectionsVirtual> ExQuestionPaperSectionss
    ) {
        // Each guard returns null, meaning no children: a missing node, a section with no positive
        // SysID, or no sections to search.
        ArrayList<ExQuestionPaperSectionsVirtualDetails> tempList = null;
        if (item == null)
            return tempList;
        if (item.getExQuestionPaperSections() == null)
            return tempList;
        if (item.getExQuestionPaperSections().getSysID() == null || item.getExQuestionPaperSections().getSysID() <= 0)
            return tempList;
        if (ExQuestionPaperSectionss == null || ExQuestionPaperSectionss.size() <= 0)
            return tempList;
        ExQuestionPaperSectionsVirtual tempQuestionPaperSectionsVirtual =
            item.getExQuestionPaperSections();
        Integer sysID = tempQuestionPaperSectionsVirtual.getSysID();

        ArrayList<ExQuestionPaperSectionsVirtual> sortlists = null;
        if (ExQuestionPaperSectionss != null && ExQuestionPaperSectionss.size() > 0) {
            sortlists = new ArrayList<ExQuestionPaperSectionsVirtual>();
            for (int i = 0; i < ExQuestionPaperSectionss.size(); i++) {
                if (ExQuestionPaperSectionss.get(i) == null)
                    continue;
                // Integer equals is used, so a section is a child only when its ParentID equals
                // this SysID exactly; a null ParentID never matches.
                if (sysID.equals(ExQuestionPaperSectionss.get(i).getParentID())) {
                    sortlists.add(ExQuestionPaperSectionss.get(i));
                }
            }
            //增加根据排序字段断定顺序
            Collections.sort(sortlists, new Comparator<ExQuestionPaperSectionsVirtual>() {
                @Override
                public int compare(ExQuestionPaperSectionsVirtual lhs, ExQuestionPaperSectionsVirtual rhs) {

                    // Same order as for roots: SortCode, then SysID, and nulls first.
                    if (lhs != null && rhs != null) {
                        int result = 0;
                        //先按SortCode排序，相同时再按ID排序
                        if (lhs.getSortCode() != null && rhs.getSortCode() != null)
                            result = lhs.getSortCode().compareTo(rhs.getSortCode());
                        else if (lhs.getSortCode() != null)
                            result = 1;
                        else if (rhs.getSortCode() != null)
                            result = -1;

                        if (result != 0) {
                            return result;
                        }

                        if (lhs.getSysID() != null && rhs.getSysID() != null)
                            result = lhs.getSysID().compareTo(rhs.getSysID());
                        else if (lhs.getSysID() != null)
                            result = 1;
                        else if (rhs.getSysID() != null)
                            result = -1;

                        return result;
                    }
                    if (lhs != null) {
                        if (rhs == null) {
                            return 1;
                        }
                        return 0;
                    }
                    return -1;
                }
            });

        }
        if (sortlists != null && sortlists.size() > 0) {
            tempList = new ArrayList<ExQuestionPaperSectionsVirtualDetails>();
            ExQuestionPaperSectionsVirtualDetails tempDetails = null;
            for (int temp = 0; temp < sortlists.size(); temp++) {
                ExQuestionPaperSectionsVirtual sortitem = sortlists.get(temp);
                if (sortitem == null)
                    continue;
                // Passing the current node lets each child refer back to its parent node.
                tempDetails = getOneQuestionPaperSectionsVirtualDetails(
                    sortitem,
                    item
                );
                if (tempDetails == null) {
                    continue;
                }

                // Adding to the caller's accumulator keeps the flat question list in depth-first
                // preorder.
                ArrayList<ExQuestionsVirtualDetails> tempExQuestionsDetailss = tempDetails.GetExQuestionsDetails(false);
                if (tempExQuestionsDetailss != null && tempExQuestionsDetailss.size() > 0) {
                    allQuestionsVirtual.addAll(tempExQuestionsDetailss);
                }

                tempList.add(tempDetails);

                // The recursion stops at sections that no other section names as parent. Sections
                // whose ParentID chain never reaches a root are never visited and are left out of
                // the tree.
                ArrayList<ExQuestionPaperSectionsVirtualDetails> subtempDetailsList = getSubQuestionPaperSectionsDetails(
                    tempDetails,
                    allQuestionsVirtual,
                    ExQuestionPaperSectionss
                );
                tempDetails.setExQuestionPaperSectionsDetailsOfChildren(subtempDetailsList);
            }

            // An empty result is turned into null, so callers see null for "no children" either
            // way.
            if (tempList.size() <= 0) {
                tempList = null;
            }
        }
        return tempList;
    }

    /**
     * Builds one section node from the paper-level lists. It filters the links for this section
     * and sorts them, looks up the linked questions in link order, then gathers those questions'
     * choices. The node receives only the filtered links, questions and choices plus its parent;
     * answers, settings and attachments are not passed down.
     */
    protected ExQuestionPaperSectionsVirtualDetails getOneQuestionPaperSectionsVirtualDetails(
        ExQuestionPaperSectionsVirtual item,
        ExQuestionPaperSectionsVirtualDetails parentDetails
    ) {
        // The full paper-level lists are read on every call, so each section build scans all
        // links, questions and choices.
        ArrayList<ExQuestionsVirtual> questions = getExQuestions();
        ArrayList<ExQuestionChoicesVirtual> questionChoices = getExQuestionChoices();
        ArrayList<ExQuestionInPaperSectionsVirtual> questionInPaperSections = getExQuestionInPaperSections();
        ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual> ExUserQuestionPaperSettingRelatedToQuestionss =
            getExUserQuestionPaperSettingRelatedToQuestions();

        //First, filter questionInPaperSections of this section and sort them.
        //Attach the matching user setting to every QuestionInPaperSections entry.
        ArrayList<ExQuestionInPaperSectionsVirtual> questionInPaperSections_Filter = null;
        if (questionInPaperSections != null && questionInPaperSections.size() > 0) {
            questionInPaperSections_Filter = new ArrayList<ExQuestionInPaperSectionsVirtual>();
            ExQuestionInPaperSectionsVirtual tempquestionInPaperSections = null;
            for (int i = 0; i < questionInPaperSections.size(); i++) {
                tempquestionInPaperSections = questionInPaperSections.get(i);

                // A link belongs to this section when its QuestionPaperSectionID equals the
                // section's SysID.
                if (tempquestionInPaperSections != null &&
                    tempquestionInPaperSections.getQuestionPaperSectionID().equals(item
                        .getSysID())) {
                    questionInPaperSections_Filter.add(tempquestionInPaperSections);
                }

                //题目排序
                if (tempquestionInPaperSections != null &&
                    tempquestionInPaperSections.getQuestionID() != null &&
                    ExUserQuestionPaperSettingRelatedToQuestionss != null) {
                    // This runs for every link in the paper, not only this section's, so each
                    // section build re-attaches settings on the shared link objects; the last
                    // setting with a matching QuestionID wins. Settings must be attached here
                    // before sorting, because the sort may read their SortCode.
                    ExUserQuestionPaperSettingRelatedToQuestionsVirtual tempQuestionVirtual = null;
                    for (int temp = 0; temp < ExUserQuestionPaperSettingRelatedToQuestionss.size(); temp++) {
                        tempQuestionVirtual = ExUserQuestionPaperSettingRelatedToQuestionss.get(temp);
                        if (tempQuestionVirtual != null &&
                            tempQuestionVirtual.getQuestionID() != null &&
                            tempQuestionVirtual.getQuestionID().equals(tempquestionInPaperSections.getQuestionID())) {
                            tempquestionInPaperSections.setExUserQuestionPaperSettingRelatedToQuestions(tempQuestionVirtual);
                        }
                    }
                }
            }

            // Sorting is skipped when the section has no links.
            if (questionInPaperSections_Filter != null && questionInPaperSections_Filter.size() > 0) {
                Collections.sort(questionInPaperSections_Filter,
                    new Comparator<ExQuestionInPaperSectionsVirtual>() {
                        @Override
                        public int compare(ExQuestionInPaperSectionsVirtual lhs, ExQuestionInPaperSectionsVirtual rhs) {
                            Integer lhsSortCode = null;
                            Integer rhsSortCode = null;

                            // Example: link L1 has SortCode 1 and its setting SortCode 3, and L2
                            // has SortCode 2 and its setting SortCode 1. With the flag TRUE the
                            // order is L2, L1; otherwise it is L1, L2.
                            if (getQuestionInPaperSectionsSortByQuestionPaperSettingRelatedToQuestions() != null &&
                                getQuestionInPaperSectionsSortByQuestionPaperSettingRelatedToQuestions()
                            ) {
                                if (lhs.getExUserQuestionPaperSettingRelatedToQuestions() != null) {
                                    lhsSortCode = lhs.getExUserQuestionPaperSettingRelatedToQuestions().getSortCode();
                                }

                                if (rhs.getExUserQuestionPaperSettingRelatedToQuestions() != null) {
                                    rhsSortCode = rhs.getExUserQuestionPaperSettingRelatedToQuestions().getSortCode();
                                }

                            } else {
                                if (lhs != null)
                                    lhsSortCode = lhs.getSortCode();
                                if (rhs != null)
                                    rhsSortCode = rhs.getSortCode();
                            }

                            // With the chosen sort codes, a null sorts first; ties fall back to
                            // the link's SysID.
                            if (lhs != null && rhs != null) {
                                int result = 0;
                                //先按SortCode排序，相同时再按ID排序
                                if (lhsSortCode != null && rhsSortCode != null)
                                    result = lhsSortCode.compareTo(rhsSortCode);
                                else if (lhsSortCode != null)
                                    result = 1;
                                else if (rhsSortCode != null)
                                    result = -1;

                                if (result != 0) {
                                    return result;
                                }

                                if (lhs.getSysID() != null && rhs.getSysID() != null)
                                    result = lhs.getSysID().compareTo(rhs.getSysID());
                                else if (lhs.getSysID() != null)
                                    result = 1;
                                else if (rhs.getSysID() != null)
                                    result = -1;

                                return result;
                            }
                            if (lhs != null) {
                                if (rhs == null) {
                                    return 1;
                                }
                                return 0;
                            }
                            return -1;
                        }
                    });
            }
        }

        //Second,get relate questions by questionIDs.
        ArrayList<ExQuestionsVirtual> questions_Filter = null;
        // Questions are only gathered when both the question list and this section's links are
        // non-empty; otherwise the node's question list stays null.
        if (questions != null && questions.size() > 0) {
            if (questionInPaperSections_Filter != null && questionInPaperSections_Filter.size() > 0) {
                questions_Filter = new ArrayList<ExQuestionsVirtual>();

                ExQuestionInPaperSectionsVirtual tempquestionInPaperSections = null;
                for (int temp = 0; temp < questionInPaperSections_Filter.size(); temp++) {
                    tempquestionInPaperSections = questionInPaperSections_Filter.get(temp);
                    if (tempquestionInPaperSections == null ||
                        tempquestionInPaperSections.getQuestionID() == null) {
                        continue;
                    }
                    ExQuestionsVirtual tempQuestionsVirtual = null;
                    for (int temp2 = 0; temp2 < questions.size(); temp2++) {
                        tempQuestionsVirtual = questions.get(temp2);
                        // The first question with a matching SysID is taken. A question linked
                        // twice in the section appears twice, and a link with no matching question
                        // adds nothing.
                        if (tempQuestionsVirtual.getSysID().equals(tempquestionInPaperSections.getQuestionID())) {
                            questions_Filter.add(tempQuestionsVirtual);
                            break;
                        }
                    }
                }
            }
        }

        //Third,get all questionchoice of one section.
        ArrayList<ExQuestionChoicesVirtual> questionChoices_Filter = null;
        // Choices follow question order and keep their original order within each question; a
        // question listed twice has its choices added twice.
        if (questions_Filter != null && questions_Filter.size() > 0 &&
            questionChoices != null && questionChoices.size() > 0) {
            questionChoices_Filter = new ArrayList<ExQuestionChoicesVirtual>();

            for (int i = 0; i < questions_Filter.size(); i++) {
                ExQuestionsVirtual tempquestionVirtual = questions_Filter.get(i);
                if (tempquestionVirtual == null || tempquestionVirtual.getSysID() == null) {
                    continue;
                }
                for (int j = 0; j < questionChoices.size(); j++) {
                    ExQuestionChoicesVirtual tempchoices = questionChoices.get(j);
                    if (tempquestionVirtual.getSysID().equals(tempchoices.getQuestionID())) {
                        questionChoices_Filter.add(tempchoices);
                    }
                }
            }
        }

        // The node comes from the overridable factory, so subclasses decide the concrete type of
        // every section node, root or child.
        ExQuestionPaperSectionsVirtualDetails oneItem = newInstanceOfQuestionPaperSectionsVirtualDetails();
        oneItem.setExQuestionPaperSections(item);
        oneItem.setExQuestionPaperSectionsDetailsOfParent(parentDetails);
        oneItem.setExQuestions(questions_Filter);
        oneItem.setExQuestionChoices(questionChoices_Filter);
        oneItem.setExQuestionInPaperSections(questionInPaperSections_Filter);
        return oneItem;
    }

    /**
     * Called only by getOneQuestionPaperSectionsVirtualDetails; overriding it changes the node
     * type used throughout the tree.
     */
    protected ExQuestionPaperSectionsVirtualDetails newInstanceOfQuestionPaperSectionsVirtualDetails() {
        return new ExQuestionPaperSectionsVirtualDetails();
    }

}
