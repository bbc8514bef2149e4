/*
 * Measures dynamic layout units with a LayoutCalculator: single nodes with fixed or auto sizing,
 * rows where flex units share the width fixed units leave, and flex-container detection. Every
 * unit's root brick style has font size 10 and line height 1.2, so one line of auto-sized text is
 * 12 tall.
 */
package dynamic.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.layout.Brick;
import app.layout.DynamicLayoutUnit;
import render.RenderConfig;

@RunWith(RobolectricTestRunner.class)
public class LayoutCalculatorTest {
    /**
     * Width and height go on the unit itself, while sizing modes and text metrics go on the root
     * brick's style.
     */
    private static DynamicLayoutUnit unit(String id, String type, String content, String widthMode, String heightMode,
                                          float width, float height) {
        DynamicLayoutUnit unit = new DynamicLayoutUnit();
        unit.unitId = id;
        unit.width = width;
        unit.height = height;
        unit.rootBrick = new Brick();
        unit.rootBrick.componentType = type;
        unit.rootBrick.content = content;
        unit.rootBrick.style = new NodeStyle();
        unit.rootBrick.style.widthMode = widthMode;
        unit.rootBrick.style.heightMode = heightMode;
        unit.rootBrick.style.fontSize = 10;
        unit.rootBrick.style.lineHeight = 1.2;
        return unit;
    }

    /**
     * Each test uses a fresh calculator, since sizes measured in a group are kept and read back
     * with getNodeSize.
     */
    private static LayoutCalculator calculator() {
        RenderConfig config = new RenderConfig();
        config.adType = "embeded";
        return new LayoutCalculator(5, 1, 4.5, null, config);
    }

    @Test
    public void measuresNodesAndSharesARowBetweenFixedAndFlexUnits() {
        LayoutCalculator calculator = calculator();
        DynamicLayoutUnit icon = unit("icon", "icon", "x", "fixed", "fixed", 100, 40);
        icon.rootBrick.style.paddingTop = 5;
        // A fixed 100 by 40 node with 5 of top padding measures 100 by 45, so the padding adds to
        // the fixed height.
        LayoutCalculator.UnitSize node = calculator.measureNode(icon, 300, 200);
        assertEquals(100f, node.width, 0f);
        assertEquals(45f, node.height, 0f);

        DynamicLayoutUnit fixed = unit("a", "icon", "x", "fixed", "fixed", 100, 40);
        DynamicLayoutUnit flex = unit("b", "icon", "x", "flex", "fixed", 1, 40);
        List<DynamicLayoutUnit> row = new ArrayList<>(Arrays.asList(fixed, flex));
        // In a row 300 wide, the fixed unit keeps 100 and the single flex unit takes the remaining
        // 200. The row is as tall as its units, 40.
        LayoutCalculator.UnitSize group = calculator.measureGroup(row, 300, 200);
        assertEquals(300f, group.width, 0f);
        assertEquals(40f, group.height, 0f);
        assertEquals(100f, calculator.getNodeSize(fixed).width, 0f);
        assertEquals(200f, calculator.getNodeSize(flex).width, 0f);
    }

    @Test
    public void autoSizedTextTakesItsMeasuredWidthAndLineHeight() {
        LayoutCalculator calculator = calculator();
        DynamicLayoutUnit title = unit("t", "title", "Hello", "auto", "auto", 0, 0);
        LayoutCalculator.UnitSize size = calculator.measureNode(title, 300, 200);
        assertTrue(size.width > 0f && size.width < 300f);
        assertEquals(12f, size.height, 1e-4f);
        DynamicLayoutUnit empty = unit("e", "text", "", "auto", "auto", 0, 0);
        // Empty text measures zero wide.
        assertEquals(0f, calculator.measureNode(empty, 300, 200).width, 0f);
    }

    @Test
    public void autoUnitWhoseOneLineIsAllFlexIsAFlexContainer() {
        // The auto unit's only child line holds nothing but flex units, which is what marks the
        // list as a flex container.
        DynamicLayoutUnit auto = unit("r", "icon", "x", "auto", "fixed", 0, 40);
        auto.childLines = Arrays.asList(Arrays.asList(unit("a", "icon", "x", "flex", "fixed", 1, 40),
                unit("b", "icon", "x", "flex", "fixed", 1, 40)));
        assertTrue(LayoutCalculator.isFlexContainer(Arrays.asList(auto)));
    }
}
