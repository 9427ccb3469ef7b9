/*
 * Wraps one paper section as an expandable list item and assembles its questions into per-question
 * detail objects. The section, its parent and child wrappers, and flat lists of questions,
 * placements and choices are all set from outside. GetExQuestionsDetails walks the questions and,
 * for each one, getOneExQuestionsDetails picks out and sorts the choices whose QuestionID equals
 * that question's sysID. The built list is cached and reused until a refresh is forced, so the
 * lists should be set before the first call, or later calls should pass true.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import fenlatro.oep.utils.CommonHelper;

public class ExQuestionPaperSectionsVirtualDetails extends AbstractExpandableItem implements MultiItemEntity {
    private int itemType;
    public void setItemType(int type)
    {
        itemType=type;
    }
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Always reports level 0, so every section sits at the top level of the expandable list,
     * whatever its ParentID.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    private ExQuestionPaperSectionsVirtual ExQuestionPaperSections = null;
    public ExQuestionPaperSectionsVirtual getExQuestionPaperSections() {
        return ExQuestionPaperSections;
    }
    public void setExQuestionPaperSections(ExQuestionPaperSectionsVirtual value) {
        ExQuestionPaperSections = value;
    }

    /**
     * Parent and children are stored as given; setting one side does not update the other.
     */
    private ExQuestionPaperSectionsVirtualDetails ExQuestionPaperSectionsDetailsOfParent = null;
    public ExQuestionPaperSectionsVirtualDetails getExQuestionPaperSectionsDetailsOfParent() {
        return ExQuestionPaperSectionsDetailsOfParent;
    }
    public void setExQuestionPaperSectionsDetailsOfParent(ExQuestionPaperSectionsVirtualDetails value) {
        ExQuestionPaperSectionsDetailsOfParent = value;
    }

    private ArrayList<ExQuestionPaperSectionsVirtualDetails> ExQuestionPaperSectionsDetailsOfChildren = null;
    public ArrayList<ExQuestionPaperSectionsVirtualDetails> getExQuestionPaperSectionsDetailsOfChildren() {
        return ExQuestionPaperSectionsDetailsOfChildren;
    }
    public void setExQuestionPaperSectionsDetailsOfChildren(ArrayList<ExQuestionPaperSectionsVirtualDetails> list) { ExQuestionPaperSectionsDetailsOfChildren = list;
    }

    private ArrayList<ExQuestionInPaperSectionsVirtual> ExQuestionInPaperSections = null;
    public ArrayList<ExQuestionInPaperSectionsVirtual> getExQuestionInPaperSections() {
        return ExQuestionInPaperSections;
    }
    public void setExQuestionInPaperSections(ArrayList<ExQuestionInPaperSectionsVirtual> list) {
        ExQuestionInPaperSections = list;
    }

    private ArrayList<ExQuestionsVirtual> ExQuestions = null;
    public ArrayList<ExQuestionsVirtual> getExQuestions() {
        return ExQuestions;
    }
    public void setExQuestions(ArrayList<ExQuestionsVirtual> list) {
        ExQuestions = list;
    }

    private ArrayList<ExQuestionChoicesVirtual> ExQuestionChoices = null;
    public ArrayList<ExQuestionChoicesVirtual> getExQuestionChoices() {
        return ExQuestionChoices;
    }
    public void setExQuestionChoices(ArrayList<ExQuestionChoicesVirtual> list) {
        ExQuestionChoices = list;
    }

    /**
     * Cache filled by GetExQuestionsDetails; only a non-empty result is ever stored here.
     */
    private ArrayList<ExQuestionsVirtualDetails> _ExQuestionsDetails = null;
    public ArrayList<ExQuestionsVirtualDetails> GetExQuestionsDetails() {
        return GetExQuestionsDetails(false);
    }
    /**
     * Builds one detail object per non-null question, in list order, each through
     * getOneExQuestionsDetails. When there are no questions, or none yield a detail, it returns
     * null and leaves any earlier cache in place, so a forced refresh returns null while a later
     * unforced call still returns the old cache. Example: questions [q1, null, q2] give two
     * details, for q1 and q2, and that list is cached.
     */
    public ArrayList<ExQuestionsVirtualDetails> GetExQuestionsDetails(boolean forceToRefresh) {
        // reuse the cached details unless a refresh is requested
        if (!forceToRefresh && _ExQuestionsDetails != null && _ExQuestionsDetails.size() > 0) {
            return _ExQuestionsDetails;
        }
        ArrayList<ExQuestionsVirtualDetails> result = null;
        ArrayList<ExQuestionsVirtual> questions = getExQuestions();
        if (questions != null && questions.size() > 0) {
            CommonHelper.ListCopy(new ArrayList<ExQuestionChoicesVirtual>(), getExQuestionChoices());
            result = new ArrayList<ExQuestionsVirtualDetails>();
            for (int i = 0; i < questions.size(); i++) {
                ExQuestionsVirtual question = questions.get(i);
                if (question != null) {
                    ExQuestionsVirtualDetails questionDetails = getOneExQuestionsDetails(question);
                    if (questionDetails != null) {
                        result.add(questionDetails);
                    }
                }
            }
        }
        // An empty or null result is not cached, so the next call rebuilds instead of returning
        // it.
        if (result != null && result.size() > 0) {
            _ExQuestionsDetails = result;
        }
        return result;
    }
    /**
     * Scans the whole choice list for each question, so building every detail costs questions
     * times choices comparisons. A choice joins the question when its QuestionID equals the
     * question's sysID, so a question with a null sysID matches nothing. If the choice list is
     * null or empty, the detail gets null choices rather than an empty list.
     */
    protected ExQuestionsVirtualDetails getOneExQuestionsDetails(ExQuestionsVirtual question) {
        ArrayList<ExQuestionChoicesVirtual> choices =getExQuestionChoices();
        ArrayList<ExQuestionChoicesVirtual> questionChoices = null;
        if (choices != null && choices.size() > 0) {
            questionChoices = new ArrayList<ExQuestionChoicesVirtual>();
            for (int k = 0; k < choices.size(); k++) {
                ExQuestionChoicesVirtual choice = choices.get(k);
                if (choice != null && choice.getQuestionID()!=null && choice.getQuestionID().equals( question.getSysID())) {
                    questionChoices.add(choice);
                }
            }
            // Orders by Sequence as strings, then by sysID. Within each key a null comes before
            // any value, and a null choice comes before any choice. Example: sequences "B", null,
            // "A" end as null, "A", "B"; two choices that both have sequence "A", with sysIDs 7
            // and 3, end as 3, 7.
            Collections.sort(questionChoices, new Comparator<ExQuestionChoicesVirtual>() {
                @Override
                public int compare(ExQuestionChoicesVirtual x, ExQuestionChoicesVirtual y) {
                    int result = 0;
                    if (x != null && y != null) {
                        if (x.getSequence() != null && y.getSequence() != null) {
                            result = x.getSequence().compareTo(y.getSequence());
                        }
                        else if (x.getSequence() != null) {
                            result = 1;
                        }
                        else if (y.getSequence() != null) {
                            result = -1;
                        }
                        if (result == 0) {
                            if (x.getSysID() != null && y.getSysID() != null) {
                                result = x.getSysID().compareTo(y.getSysID());
                            }
                            else if (x.getSysID() != null) {
                                result = 1;
                            }
                            else if (y.getSysID() != null) {
                                result = -1;
                            }
                        }
                    }
                    else if (x != null) {
                        result = 1;
                    }
                    else {
                        result = -1;
                    }
                    return result;
                }
            });
        }
        // Built through the protected factory so a subclass can supply its own detail type;
        // courses are always set to null here.
        ExQuestionsVirtualDetails questionDetails = newInstanceOfExQuestionsDetails();
        questionDetails.setExQuestions(question);
        questionDetails.setExQuestionChoices(questionChoices);
        questionDetails.setExQuestionRelatedToCourses(null);
        return questionDetails;
    }
    /**
     * Overriding this hook changes the type of every detail object that getOneExQuestionsDetails
     * builds.
     */
    protected ExQuestionsVirtualDetails newInstanceOfExQuestionsDetails() {
        return new ExQuestionsVirtualDetails();
    }
}
