package flc.ast.adapter;

/**
 * Tutorial grid: picture and name, as HomeAdapter.
 */
public class TutorialAdapter extends HomeAdapter {
}
